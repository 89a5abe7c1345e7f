package app.TalviVo.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws a background scaled to the view width and sixteen buttons placed in a 480-pixel-wide
 * design space.
 */
public class RemoteMediaView extends View
{
	Bitmap background;
	ConfigRefreshable listener;
	RectF backgroundRect;
	int backgroundY;
	int width;
	int height;
	int offsetX;
	protected Canvas canvas;
	private ArrayList<MediaButton> regions = new ArrayList<MediaButton>();
	boolean layoutDone = false;

	public RemoteMediaView(Context context)
	{
		super(context);
		initRegions();
	}

	public RemoteMediaView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initRegions();
	}

	public RemoteMediaView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initRegions();
	}

	/**
	 * Scales the position and size by scale, then shifts the rect down by addY. Compound
	 * assignment truncates to int. E.g. rect (190,263,293,366) with scale 1.5 and addY 100 becomes
	 * (285,494,439,648).
	 */
	private static void scaleRect(Rect rect, int addY, float scale)
	{
		int left = rect.left;
		int top = rect.top;
		int dw = (rect.right - rect.left);
		int dh = (rect.bottom - rect.top);
		left *= scale;
		top *= scale;
		top += addY;
		rect.left = left;
		rect.top = top;
		rect.right = left + (int)(dw * scale);
		rect.bottom = top + (int)(dh * scale);
	}

	private void addRegion(MediaButton press)
	{
		regions.add(press);
	}

	/**
	 * Changes bounds and touch areas in place, so it must run only once, or a second pass would
	 * scale them again. layoutDone in onDraw enforces that.
	 */
	private void layoutRegions()
	{
		Rect rect;
		MediaButton region;

		// 480 is the design width. A 720-pixel-wide view gives a scale of 1.5.
		float scale = width / 480.0F;

		for(int i = 0; i < regions.size(); i++)
		{
			region = regions.get(i);
			rect = region.getBounds();
			scaleRect(rect, backgroundY, scale);
			region.setBounds(rect);
			rect = region.getTouchArea();
			scaleRect(rect, backgroundY, scale);
			region.setTouchArea(rect);
		}
	}

	private void drawRegions()
	{
		Canvas canvas = this.canvas;

		for(int i = 0; i < regions.size(); i++)
			regions.get(i).draw(canvas);
	}

	/**
	 * All coordinates are in the 480-wide design space. The last argument numbers the buttons 0 to
	 * 15 in the order they are added.
	 */
	private void initRegions()
	{
		Rect rect;
		Context context;
		MediaButton region;

		setFocusable(true);
		setFocusableInTouchMode(true);
		context = getContext();
		region = new MediaButton(context, 139, 212, 206, 206, 0);
		rect = new Rect(190, 263, 293, 366);
		region.setPressedImageResource(R.drawable.media_ok);
		region.enableText();
		region.setTouchArea(rect);
		addRegion(region);
		region = new MediaButton(context, 176, 62, 140, 57, 1);
		region.setPressedImageResource(R.drawable.media_power);
		region.enableText();
		addRegion(region);
		region = new MediaButton(context, 94, 107, 299, 143, 2);
		region.setPressedImageResource(R.drawable.media_up);
		region.enableText();
		region.setTouchArea(new Rect(168, 107, 318, 250));
		addRegion(region);
		region = new MediaButton(context, 16, 62, 163, 211, 3);
		region.setPressedImageResource(R.drawable.media_left);
		region.setTouchArea(new Rect(16, 62, 138, 167));
		region.enableText();
		region.setBlackText();
		region.disable();
		addRegion(region);
		region = new MediaButton(context, 314, 63, 157, 211, 4);
		region.setPressedImageResource(R.drawable.media_right);
		region.setTouchArea(new Rect(353, 63, 471, 168));
		region.enableText();
		region.disable();
		addRegion(region);
		region = new MediaButton(context, 32, 167, 143, 300, 5);
		region.setPressedImageResource(R.drawable.media_down);
		region.enableText();
		region.setTouchArea(new Rect(32, 204, 175, 429));
		addRegion(region);
		region = new MediaButton(context, 312, 169, 140, 295, 6);
		region.setPressedImageResource(R.drawable.media_return);
		region.enableText();
		region.setTouchArea(new Rect(312, 205, 452, 427));
		addRegion(region);
		region = new MediaButton(context, 95, 384, 296, 142, 7);
		region.setPressedImageResource(R.drawable.media_down2);
		region.enableText();
		region.setTouchArea(new Rect(169, 401, 354, 508));
		addRegion(region);
		region = new MediaButton(context, 16, 366, 218, 209, 8);
		region.setPressedImageResource(R.drawable.media_rewind);
		region.enableText();
		region.setTouchArea(new Rect(16, 470, 179, 575));
		addRegion(region);
		region = new MediaButton(context, 252, 368, 218, 209, 9);
		region.setPressedImageResource(R.drawable.media_forward);
		region.enableText();
		region.setTouchArea(new Rect(306, 472, 470, 577));
		addRegion(region);
		region = new MediaButton(context, 18, 2, 124, 60, 10);
		region.setPressedImageResource(R.drawable.media_mute);
		region.enableText();
		region.disable();
		addRegion(region);
		region = new MediaButton(context, 151, 2, 124, 60, 11);
		region.setPressedImageResource(R.drawable.media_vup);
		region.enableText();
		region.disable();
		addRegion(region);
		region = new MediaButton(context, 283, 4, 185, 57, 12);
		region.setPressedImageResource(R.drawable.media_vdown);
		region.enableText();
		region.disable();
		addRegion(region);
		region = new MediaButton(context, 14, 578, 141, 65, 13);
		region.setPressedImageResource(R.drawable.media_ch1);
		region.enableText();
		addRegion(region);
		region = new MediaButton(context, 172, 578, 141, 65, 14);
		region.setPressedImageResource(R.drawable.media_ch2);
		region.enableText();
		addRegion(region);
		region = new MediaButton(context, 329, 578, 141, 65, 15);
		region.setPressedImageResource(R.drawable.media_ch3);
		region.enableText();
		addRegion(region);
	}

	public final void refreshRegions()
	{
		for(int i = 0; i < regions.size(); i++)
			regions.get(i).recycle();
	}

	public final void setListener(ConfigRefreshable callback)
	{
		listener = callback;
	}

	public final ArrayList<MediaButton> getRegions()
	{
		return regions;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Kept so drawRegions can draw on the same canvas.
		this.canvas = canvas;
		super.onDraw(canvas);

		// The real size is only known once drawing starts, so layout happens on the first draw.
		if(!layoutDone)
		{
			width = getWidth();
			height = getHeight();
			offsetX = 0;
			// Space left above a background of height width*4/3 after the menu icon row. E.g. a
			// 720x1280 view with 96-pixel icons gives 1280 - 960 - 96 = 224, which is clamped to
			// 120. Below 75 the background starts at the top.
			backgroundY = height - (width * 4 / 3) - MenuHelper.getIconSize((Activity)getContext());

			if(backgroundY < 75)
				backgroundY = 0;
			else if(backgroundY > 120)
				backgroundY = 120;

			Log.v("LimitlessRemote", "mWidth = " + width + " mHeight = " + height
					+ " mBackgroundY = " + backgroundY);
			background = BitmapFactory.decodeResource(getResources(), R.drawable.market_device);
			// The background fills the full width at a 3:4 width-to-height ratio, starting at
			// backgroundY.
			backgroundRect = new RectF(offsetX, backgroundY, width,
					backgroundY + width * 4 / 3);
			layoutRegions();
			layoutDone = true;
		}

		canvas.drawBitmap(background, null, backgroundRect, new TextPaint(1));
		drawRegions();

		// The listener is called on every draw, not only after layout.
		if(listener != null)
			listener.refresh();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean flag = false;

		// The first region whose onTouch returns true claims the event, and every later region is
		// released. Earlier regions have already seen the event.
		for(int i = 0; i < regions.size(); i++)
		{
			if(flag)
				regions.get(i).release();
			else
				flag = regions.get(i).onTouch(event);
		}

		invalidate();
		// Always consumes the event and redraws.
		return true;
	}
}
