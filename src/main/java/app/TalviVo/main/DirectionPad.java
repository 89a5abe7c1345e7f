/*
 * Draws a ring-shaped direction pad and turns touches on it into press and release commands for
 * four buttons. Each touch point is tested against eight sectors around the centre, and each
 * sector adds its direction bits to a combined code. When that code differs from the stored state,
 * the pad appends one command to the shared list for each button whose pressed flag flipped, then
 * redraws its area. draw then highlights one quarter of the ring for each bit in state. Each of
 * the four buttons must be set with setButton before its direction first changes.
 */
package app.TalviVo.main;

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

public final class DirectionPad extends PadElement {
	private Rect bounds;
	private Rect imageBounds;
	private TextPaint paint;
	private Rect[] sectors;
	private RectF arcBounds;
	private Bitmap background;
	/**
	 * Direction bits from the last touch that changed anything. Both the next touch and the arc
	 * highlights in draw read them.
	 */
	private int state;
	private int[] keyCodes;
	private PadButton[] buttons;
	/**
	 * Button indices here are 0 up, 1 left, 2 right and 3 down, following the bit mapping in
	 * handleTouch.
	 */
	int[] pressed = {0,0,0,0};
	int[] lastPressed = {0,0,0,0};
	 
	DirectionPad(int left,int top,int width,int height){
		buttons = new PadButton[4];
		keyCodes = new int[8];
		this.left=left;
        this.top=top;
        this.width=width;
        this.height=height;
        state = 0;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The ring is inset by width/20 on every side, the vertical inset included. That inset
        // equals the stroke width set in draw.
        arcBounds = new RectF(this.left+this.width/20,this.top+this.width/20,this.left+this.width-this.width/20,this.top+height-this.width/20);
        bounds = new Rect(this.left,this.top,this.left+this.width,this.top+height);
        imageBounds = new Rect(this.left+this.width/20,this.top+this.width/20,this.left+this.width-this.width/20,this.top+height-this.width/20);
        sectors = new Rect[8];
        // The sectors form a 3x3 grid with no centre cell. Edge sectors reach one ninth further
        // inward, so they overlap their neighbours near the centre. On a 90x90 pad at the origin,
        // sector 1 is (30,0,60,40) and sector 3 is (0,30,40,60), so a touch at (35,35) gives up
        // plus left. A touch at (45,45) falls in no sector.
        sectors[0] = new Rect(this.left,this.top,this.left+this.width/3,this.top+height/3);
        sectors[1] = new Rect(this.left+this.width/3,this.top,this.left+2*this.width/3,this.top+height/3+height/9);
        sectors[2] = new Rect(this.left+2*this.width/3,this.top,this.left+this.width,this.top+height/3);
        sectors[3] = new Rect(this.left,this.top+height/3,this.left+this.width/3+this.width/9,this.top+2*height/3);
        sectors[4] = new Rect(this.left+2*this.width/3-this.width/9,this.top+height/3,this.left+this.width,this.top+2*height/3);
        sectors[5] = new Rect(this.left,this.top+2*height/3,this.left+this.width/3,this.top+height);
        sectors[6] = new Rect(this.left+this.width/3,this.top+2*height/3-height/9,this.left+2*this.width/3,this.top+height);
        sectors[7] = new Rect(this.left+2*this.width/3,this.top+2*height/3,this.left+this.width,this.top+height);
        // direction bits per sector: 1 left, 2 right, 4 up, 8 down
        keyCodes[0]= 5;
        // Corner sectors OR two bits together, so 5 is left plus up, and an edge holds a single
        // bit.
        keyCodes[1]= 4;
        keyCodes[2]= 6;
        keyCodes[3]= 1;
        keyCodes[4]= 2;
        keyCodes[5]= 9;
        keyCodes[6]= 8;
        keyCodes[7]= 10;
	}
	
	public final void setButton(int index,PadButton button){
     	buttons[index] = button;
    }
	
	@Override
	public final void draw(View v){
		Canvas canvas = ((CommonPadView)v).getCurrentCanvas();
		if(null == background){
			// The bitmap is decoded on the first draw only and reused after that.
			background = BitmapFactory.decodeResource(v.getContext().getResources(),R.drawable.pad);
		}
		canvas.drawBitmap(background, null, imageBounds, paint);
		paint.setColor(Color.GRAY);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(width/20);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setColor(Color.GREEN);
        // drawArc counts degrees clockwise from the 3 o'clock position, so 135 to 225 is the left
        // quarter and 225 to 315 the top.
        if(0 != (state & 0x01))
        	canvas.drawArc(arcBounds, 135, 90, false, paint);
        if(0 != (state & 0x02))
        	canvas.drawArc(arcBounds, 315, 90, false, paint);
        if(0 != (state & 0x04))
        	canvas.drawArc(arcBounds, 225, 90, false, paint);
        if(0 != (state & 0x08))
        	canvas.drawArc(arcBounds, 45, 90, false, paint);
 	}
	
	@Override
	public final void handleTouch(View v,MotionEvent ev,LinkedList<SimpleCommand> events){
		int i,j,keyCode=0;
		// When the last finger lifts, keyCode stays 0 and every held direction is released.
		if(ev.getAction() != MotionEvent.ACTION_UP){
		for(i=0;i<8;i++){
			for(j=0;j<ev.getPointerCount();j++){
	    		// The high bits of getAction hold the pointer index and the low byte holds the
	    		// masked action. A pointer that is being lifted is skipped, so its sector counts
	    		// as released.
	    		if(((ev.getAction()>>8 == j)&&((ev.getAction()&0xff) == MotionEvent.ACTION_POINTER_UP))){
	    			continue;
	    		}
	    		if(sectors[i].contains((int)ev.getX(j), (int)ev.getY(j))){
	    			keyCode|= keyCodes[i];
	    			// One pointer inside the sector is enough, so the remaining pointers are not
	    			// checked.
	    			break;
	    		}
	    	}
		}
		}
		// Commands are only produced when the combined bits change, so a finger moving inside one
		// sector sends nothing.
		if(keyCode != state){
			SimpleCommand simpleCommand;
			for (i = 0; i < 4; i++) {
				lastPressed[i] = pressed[i];
				pressed[i] = 0;
			}
			if(0 != (keyCode&4))
				pressed[0] =1;
			if(0 != (keyCode&1))
				pressed[1] =1;
			if(0 != (keyCode&2))
				pressed[2] =1;
			if(0 != (keyCode&8))
				pressed[3] =1;
			for (i = 0; i < 4; i++) {
				if(lastPressed[i] != pressed[i]){
					simpleCommand = new SimpleCommand();
					// Each command targets the first label of the matching button.
					simpleCommand.target = buttons[i].labels[0];
					if(0 == pressed[i])
						simpleCommand.action = "PRESSUP";
					else
						simpleCommand.action = "PRESSDOWN";
					events.addLast(simpleCommand);
				}
			}
			// The redraw uses the new state, because draw runs later, after state has been
			// updated.
			v.invalidate(bounds);
			state = keyCode;
		}	
	}	
}
