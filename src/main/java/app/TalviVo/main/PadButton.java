/*
 * A touchable rectangle on a pad view that draws itself and tracks whether any finger is inside
 * it. Each time that changes, it turns its labels into commands. Size and position are fixed when
 * the button is built, and setText derives the text size and baseline from them. On every touch
 * event handleTouch checks all pointers against hitRect. Only a change of press state adds
 * "PRESSDOWN" or "PRESSUP" commands to the caller's list. It then repaints the button and calls
 * the press and release listeners, in that order.
 */
package app.TalviVo.main;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

/**
 * 键盘按钮控件。
 */
public class PadButton extends PadElement implements ButtonSetting {
    /**
     * Starting size for setText. A label that is too wide shrinks from this value for that button
     * only, and the smaller size is not written back here.
     */
    public static int defaultTextSize = 24;

    /**
     * 按钮绑定的命令目标，最多四个。
     */
    public String[] labels;

    /**
     * 默认标签，在没有按钮图片的时候，显示在按钮中心
     */
    public String text;

    /**
     * 0 selects the drawn rounded-rectangle style in draw. Any other value makes draw decode this
     * resource and scale it into bounds.
     */
    public int imageRes;
    /**
     * 0 means a pressed image-style button gets a stroked outline in pressedColor instead of a
     * second bitmap.
     */
    public int pressedImageRes;
    /**********************************************************************************************
     * runtime data
     **********************************************************************************************/
    public RectF bounds;
    /**
     * Inset one pixel on every side of bounds, so the fill drawn here leaves a 1 px green border
     * from the outer fill.
     */
    public RectF innerBounds;
    /**
     * Integer copy of bounds. It is used for touch hit tests and as the only area invalidated when
     * the press state changes.
     */
    public Rect hitRect;
    /**
     * 正常颜色
     */
    public int normalColor;
    /**
     * 按下颜色
     */
    public int pressedColor;
    /**
     * Shared by shapes, bitmaps and text. draw and setText both change its style, color and size,
     * so each drawing step sets what it needs first.
     */
    public TextPaint paint;
    /**
     * Decoded from imageRes on the first draw and reused after that. getIcon returns null until
     * then.
     */
    public Bitmap image;
    public Bitmap pressedImage;
    /**
     * 未按下为0，按下为1.
     */
    public int pressState;
    /**
     * A quarter of the height; for example, a button 40 px tall gets corners of radius 10.
     */
    public int cornerRadius;
    /**
     * 标签文本水平位置，左对齐
     */
    public int textX;
    /**
     * 标签文本竖直位置，底部对齐
     */
    public int textY;
    /**
     * 保存时调用的侦听器。
     */
    private ClickListener clickListener;
    /**
     * 按下与松开状态变化侦听器。
     */
    private PressListener pressListener;
    /**
     * 松开事件侦听器。
     */
    private ReleaseListener releaseListener;
    /**
     * 按钮的自定义状态值。
     */
    private int state;
    Object tag2;

    /**
     * 是否允许通过setName覆盖已有的按钮标签。
     */
    private boolean fixed = false;
    /**
     * Number of label slots that setItem, getItemName and getCount expose. addEvents still reads
     * all four slots.
     */
    private int labelCount = 1;

    /**
     * 构造函数
     * @param left 控件左边坐标。
     * @param top 控件上边坐标。
     * @param w 控件宽度。
     * @param h 控件高度。
     */
    PadButton(int left, int top, int w, int h) {
    	
        // Everything derived below is computed once from these four values. Changing the geometry
        // later does not move bounds, innerBounds or hitRect.
        this.left = left;
        this.top = top;
        this.width = w;
        this.height = h;
        this.pressState = 0;

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF((float) this.left, (float) this.top, (float) (this.left + this.width), (float) (this.top + this.height));
        innerBounds = new RectF(
                (float) (this.left + 1),
                (float) (this.top + 1),
                (float) (this.left + this.width - 1),
                (float) (this.top + this.height - 1));
        hitRect = new Rect(this.left, this.top, this.left + this.width, this.top + this.height);

        normalColor = Color.GRAY;
        pressedColor = Color.YELLOW;
        imageRes = 0;
        pressedImageRes = 0;
        cornerRadius = this.height / 4;
        // All four slots start null, and a null slot produces no command.
        labels = new String[4];

    }
    


    /**
     * 为一个命令目标生成一条命令。
     * @param seq 命令动作。
     * @param target 命令目标，为空时不生成命令。
     * @param list 用于放置命令序列。
     */
    private static void addEvent(String seq, String target, LinkedList<SimpleCommand> list) {

        // A null label is skipped, so an empty slot adds nothing to the list.
        if (target != null) {
            SimpleCommand scd = new SimpleCommand();
            scd.target = target;
            scd.action = seq;
            list.addLast(scd);
        }
    }

    /**
     * Adds one command per non-null label in slot order 0 to 3. Labels {"A", null, "B", null} add
     * A and then B.
     */
    private void addEvents(String seq, LinkedList<SimpleCommand> list)
    {
        addEvent(seq, labels[0], list);
        addEvent(seq, labels[1], list);
        addEvent(seq, labels[2], list);
        addEvent(seq, labels[3], list);
    }

    /**********************************************************************************************
     * implementations
     **********************************************************************************************/

    public final int getState() {
        return state;
    }

    public final void setState(int newState) {
        this.state = newState;
    }

    @Override
    public void draw(View view) {

        // The view must be a CommonPadView whose current canvas is set before draw is called.
        Canvas canvas = ((CommonPadView)view).getCurrentCanvas();
    	
        if (imageRes == 0) {
            paint.setStrokeWidth(1.0f);
            paint.setStyle(Style.FILL_AND_STROKE);
            // The green fill of the outer rectangle shows only as a border once the inner
            // rectangle is painted over it. A pressState other than 0 or 1 leaves it all green.
            paint.setColor(Color.GREEN);	
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            
            if (pressState == 0) {
                paint.setColor(normalColor);
                canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, paint);
            } else if (1 == pressState) {
                paint.setColor(pressedColor);
                canvas.drawRoundRect(innerBounds, cornerRadius, cornerRadius, paint);
            }
        } else {
            // Decoding happens on the first draw and needs the view's context. This is why the
            // bitmap is not loaded in the constructor.
            if (image == null) {
                Resources r = view.getContext().getResources();
                image = BitmapFactory.decodeResource(r, imageRes);
            }

            canvas.drawBitmap(image, null, bounds, paint);

            if (pressState == 1) {
                if (pressedImageRes != 0) {
                    if (pressedImage == null) {
                        Resources r = view.getContext().getResources();
                        pressedImage = BitmapFactory.decodeResource(r, pressedImageRes);
                    }
                    canvas.drawBitmap(pressedImage, null, bounds, paint);
                } else {
                    paint.setColor(pressedColor);
                    paint.setStyle(Style.STROKE);
                    paint.setStrokeWidth(2.0f);
                    // The outline uses half the height as its radius, not cornerRadius.
                    canvas.drawRoundRect(innerBounds, height / 2, height / 2, paint);
                }
            }
            // Resets the fill style so the label below is not drawn with the stroke style left by
            // the pressed-outline branch.
            paint.setStyle(Style.FILL);
        }

        // The label is drawn in black on every style, at the position computed by setText.
        paint.setColor(Color.BLACK);
        if (text != null) {
            canvas.drawText(text, textX, textY, paint);
        }
    }

    //此处处理按钮的按下与松开
    @Override
    public final void handleTouch(View view, MotionEvent event, LinkedList<SimpleCommand> cmds) {
    	
        // An ACTION_UP event skips the loop entirely, so lifting the last finger always counts as
        // a miss.
        boolean hit = false;
        android.graphics.Rect rect1 = hitRect;
        //判断是否有触点落在按钮内，正在抬起的触点不计
		if (event.getAction() != MotionEvent.ACTION_UP) {
            for (int pointer = 0; pointer < event.getPointerCount(); pointer++) {
                int x1 = (int)event.getX(pointer);
                int y1 = (int)event.getY(pointer);
                // For ACTION_POINTER_UP, the bits above the low byte hold the index of the pointer
                // being lifted. That pointer is ignored, so a finger leaving the button no longer
                // holds it down.
                if (((event.getAction() >> 8) == pointer) && ((event.getAction() & 0x000000ff) == MotionEvent.ACTION_POINTER_UP))
                    continue;
                if (rect1.contains(x1, y1))
                {
                    hit = true;
                    break;
                }
            }
        }

        // Only transitions act. A finger that stays inside or outside across MOVE events adds no
        // commands, so each press adds one PRESSDOWN and one PRESSUP per label.
        if (!hit && pressState == 1) {
			addEvents("PRESSUP", cmds);//松开，发送各按钮状态命令。
			pressState = 0;
			view.invalidate(hitRect);
			
			
            //绑定事件1 onStateChanged
			if (pressListener != null) {
                // The value passed is the state before the change: 1 on release here, 0 on press
                // below.
                pressListener.onStateChanged(this, view, 1);
            }

            //绑定事件2 onRelease
            if (releaseListener != null) {
                releaseListener.onRelease();
            }
		} else if (hit && (pressState == 0)) {
			addEvents("PRESSDOWN", cmds);
			pressState = 1;
			view.invalidate(hitRect);
			
			if (pressListener != null) {
                pressListener.onStateChanged(this, view, 0);
            }
		}
    }

    /**
     * 控件状态变化
     * @param listener 监听接口
     */
    public final void setPressListener(PressListener listener) {
        pressListener = listener;
    }

    public final void setReleaseListener(ReleaseListener listener) {
        releaseListener = listener;
    }

    public final void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    /**
     * Slot 0 also becomes the displayed text, but only if no text is set yet. An earlier setText
     * or setName keeps its text.
     */
    public final void setMainLabel(String s)
    {
        this.labels[0] = s;
        if (this.text == null)
        {
            this.setText(s);
        }
    }

    @Override
    public final void setItem(String s, int index) {
        // Index 0 is always accepted. Other indices are stored only below labelCount and are
        // ignored otherwise.
        if (index == 0) {
            setMainLabel(s);
        } else if (index < labelCount) {
            this.labels[index] = s;
        }
    }

    @Override
    public final String getName() {
        return this.text;
    }

    @Override
    public final String getItemName(int i) {
        String s = null;
        // Returns null for an index at or past labelCount, and for a slot that was never set.
        if (i < labelCount) {
            s = this.labels[i];
        }
        return s;
    }

    public final void setText(String s) {
        // Works out a text size and baseline that fit this button's width. For example, a label
        // measuring 72 px at size 24 on a 60 px button is remeasured at 23, 22 and so on until its
        // width is at most 60.
        int defaultSize = defaultTextSize;
        this.text = s;
        if (this.text != null) {
            Rect rect = new Rect();

            this.paint.setTextSize(defaultSize);
            this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
            while (this.width < rect.width()) {
                defaultSize--;
                this.paint.setTextSize(defaultSize);
                this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
            }//end while
            // Centers the text horizontally. The vertical centering treats textY as the baseline:
            // top 100, height 40 and a 16 px tall label give 100 + 40 − 12 = 128.
            this.textX = this.left + (this.width - rect.width()) / 2;
            if (this.height > rect.height()) {
                this.textY = this.top + this.height - (this.height - rect.height()) / 2;
            } else {
                // A label taller than the button has its baseline at the bottom edge.
                this.textY = this.top + this.height;
            }
        }//end if
    }




    @Override
    public final void save() {
        // save does nothing more than hand this button to the click listener, if one is set.
        if(this.clickListener != null) {
            this.clickListener.onClick(this);
        }
    }

    /**
     * 在标签为空或允许覆盖时设置按钮名称。
     * @param name 将按钮名字文本设置为此值。
     */
    @Override
    public final void setName(String name) {
        // Once lockText has been called, every setName replaces the text. Before that, only the
        // first name sticks.
        if (text == null || this.fixed) {
            setText(name);
        }
    }

    @Override
    public final Bitmap getIcon() {
        return this.image;
    }

    @Override
    public final boolean isEnabled() {
        // Reports the same flag that lockText sets.
        return this.fixed;
    }

    public final void lockText() {
        this.fixed = true;
    }

    public final void useFourLabels() {
        // After this, setItem and getItemName accept indices 1 to 3 as well.
        this.labelCount = 4;
    }

    @Override
    public final int getCount() {
        return this.labelCount;
    }
}
