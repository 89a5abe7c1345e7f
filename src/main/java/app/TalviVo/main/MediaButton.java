package app.TalviVo.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;

/**
 * Encapsulates a button on TalviVo
 *
 */
public final class MediaButton implements ButtonSetting {
	/** Rect to touch on the screen */
	private Rect touchArea, bounds;
	private Context context;
	/** True if the button is a toggle button */
	boolean toggled = false, toggleable = false;
	private int id;
	private TextPaint paint;
	/** Image to draw in normal status*/
	private Bitmap normalImage, pressedImage;
	private MediaButtonPressListener pressListener;
	protected CommandListener commandListener;
	private MediaButtonClickListener clickListener;
	/** Command associated with this button */
	private String[] labels = new String[4];
	private boolean disabled = false;
	/** text and its location*/
	private String text;
	private int textX, textY;
	private boolean textReady = false, showText = false;
	private int textColor = Color.WHITE;
	private boolean pressed = false;

	/**
	 * Construct a button
	 * @param context
	 * @param x absolute x axis
	 * @param y absolute y axis
	 * @param width
	 * @param height
	 */
	public MediaButton(Context context, int x, int y, int width, int height, int id) {
		this.context = context;
		bounds = new Rect(x, y, x + width, y + height);
		touchArea = new Rect(bounds);
		this.id = id;
	}
	
	private void dispatchToAll(String action){
		dispatch(action, labels[0]);
		dispatch(action, labels[1]);
		dispatch(action, labels[2]);
		dispatch(action, labels[3]);
	}
	
	private void dispatch(String action, String target){
		if(target != null){
			SimpleCommand command = new SimpleCommand();
			command.target = target;
			command.action = action;
			if(commandListener != null)
				commandListener.onCommand(command);
		}
	}
	
	private void prepareText(){
		textReady = true;
		paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(textColor);
		int fontSize = DensityUtil.toPixels(context, 10.0F);
		Rect r = new Rect();
		paint.setTextSize(fontSize);
		paint.getTextBounds(text, 0, text.length(), r);
		textX = touchArea.left + (touchArea.width() - r.width()) / 2;
		if(touchArea.height() > r.height())
			textY = touchArea.top + (touchArea.height() + r.height()) / 2;
		else
			textY = touchArea.top + touchArea.height();
		textY -= 4;
	}

	/**
	 * Get bounds for background drawing
	 * @return bounds for background drawing
	 */
	public Rect getBounds(){
		return bounds;
	}
	
	/**
	 * Set pressed image
	 * @param resId
	 */
	public void setPressedImageResource(int resId){
		pressedImage = BitmapFactory.decodeResource(context.getResources(), resId);
	}
	
	/** Frequently used rect */
	private RectF imageRect;
	
	/**
	 * Draw the button on canvas.
	 * @param canvas
	 */
	protected void draw(Canvas canvas){
		if(imageRect == null) imageRect = new RectF(bounds);
		if(toggleable){
			if(toggled)
				canvas.drawBitmap(pressedImage, null, imageRect, paint);
			else if(normalImage != null)
				canvas.drawBitmap(normalImage, null, imageRect, paint);
		} else {
			if(pressed)
				canvas.drawBitmap(pressedImage, null, imageRect, paint);
			else if(normalImage != null)
				canvas.drawBitmap(normalImage, null, imageRect, paint);
		}
		if(showText){
			if(!textReady) prepareText();
			canvas.drawText(text, textX, textY, paint);
		}
	}

	/**
	 * Set bounds
	 * @param bounds
	 */
	public void setBounds(Rect bounds) {
		this.bounds = bounds;
		imageRect = null;
	}

	/**
	 * Set MediaButtonPressListener
	 * @param pl
	 */
	public void setPressListener(MediaButtonPressListener pl) {
		pressListener = pl;
	}
	
	/**
	 * Set CommandListener
	 * @param cl
	 */
	public void setCommandListener(CommandListener cl){
		commandListener = cl;
	}

	/**
	 * Set MediaButtonClickListener
	 * @param pl
	 */
	public void setClickListener(MediaButtonClickListener pl) {
		clickListener = pl;
	}

	@Override
	public void setItem(String item, int countId) {
		labels[countId] = item;
	}

	/**
	 * Call this method when onTouch(MotionEvent) is called.
	 * Handles all the event-related jobs.
	 * @param event
	 * @return true if touch area contains this event
	 */
	public boolean onTouch(MotionEvent event){
		boolean tp;
		if(event.getAction() != MotionEvent.ACTION_UP && touchArea != null){
			tp = touchArea.contains((int)event.getX(), (int)event.getY());
		} else tp = false;
		if(tp && !pressed){
			dispatchToAll("PRESSDOWN");
			pressed = true;
			if(pressListener != null)
				pressListener.onPress();
			if(toggleable){
				if(toggled)
					toggled = false;
				else toggled = true;
			}
		} else if(!tp && pressed){
			dispatchToAll("PRESSUP");
			pressed = false;
		}
		return tp;
	}

	@Override
	public String getName() {
		return text;
	}

	@Override
	public String getItemName(int countId) {
		return labels[countId];
	}

	/**
	 * Change touch area of this PadButton
	 * @param touchArea
	 */
	public void setTouchArea(Rect touchArea) {
		this.touchArea = touchArea;
	}

	@Override
	public void save() {
		if (clickListener != null) clickListener.onButtonClick(this);
	}

	@Override
	public void setName(String name) {
		text = name;
		if(textReady){
			prepareText();
		}
	}
	
	@Override
	public Bitmap getIcon() {
		return null;
	}

	@Override
	public boolean isEnabled() {
		return disabled;
	}

	/**
	 * Get touch area
	 * @return touch area of this PadButton
	 */
	public Rect getTouchArea() {
		return touchArea;
	}
	
	public int getId(){
		return id;
	}
	
	public void recycle(){
		if(normalImage != null){
			normalImage.recycle();
			normalImage = null;
		}
		if(pressedImage != null){
			pressedImage.recycle();
			pressedImage = null;
		}
	}

	@Override
	public int getCount() {
		return 4;
	}
	
	public void enableText(){
		showText = true;
	}
	
	public void setBlackText(){
		textColor = Color.BLACK;
	}
	
	public void release(){
		if(pressed){
			dispatchToAll("PRESSUP");
			pressed = false;
		}
	}
	
	public void disable(){
		disabled = true;
	}
}
