/*
 * Draws a rounded pad with four arrow shapes and moves to the next of three modes each time touch
 * leaves it. Mode 0 shows a text label; mode 1 listens to the accelerometer and shows the left and
 * right arrows; mode 2 listens and shows all four. pressed and buttons use index 0 to 3 for left,
 * top, right and bottom. On the return to mode 0, each pressed arrow queues a PRESSUP for its
 * button. pause and resume keep the sensor listener in step with the mode.
 */
package app.TalviVo.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

public final class TiltPad extends PadElement {
    int mode;
    private RectF bounds;
    private float[][] lines;
    private Path[] paths ;
    private Context context;
    Rect hitRect;
    private int highlighted;
    private TextPaint paint; 
    private String label;
    private int labelX;
    private int labelY;
    Sensor sensor;
    float tiltX;
    float tiltY;
    private SensorManager sensorManager;
    int[] pressed = {0,0,0,0};
    int[] pressedNext = {0,0,0,0};
    PadButton[] buttons = new PadButton[4];
    SensorEventListener sensorListener = new TiltListener(this);
    LinkedList<SimpleCommand> events;
    CommonPadView view;
    
    TiltPad(int left, int top, int width, int height,Context context){
    	this.left=left;
        this.top=top;
        this.width=width;
        this.height=height;
        this.context = context;
        mode = 0;
        highlighted = 0;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF(left,top,left+width,top+height);
        hitRect = new Rect(left,top,left+width,top+height);
        events = new LinkedList<SimpleCommand>();
        // Only the four corners of each arrow are set below. The loop then copies each corner into
        // the end of the previous segment, so the 16 floats form four drawLines segments that
        // close back at the first corner.
        lines = new float[4][];
        lines[0]=new float[16];
        lines[1]=new float[16];
        lines[2]=new float[16];
        lines[3]=new float[16];
        // For a 200 by 200 pad at the origin, arrow 0 has corners (0,100), (50,75), (100,100) and
        // (50,125): a point on the left edge that folds back to the centre.
        lines[0][0]=left;
    	lines[0][1]=top+height/2;
    	lines[0][4]=left+width/4;
    	lines[0][5]=top+height*3/8;
    	lines[0][8]=left+width/2;
    	lines[0][9]=top+height/2;
    	lines[0][12]=left+width/4;
    	lines[0][13]=top+height*5/8;
        lines[1][0]=left+width/2;
    	lines[1][1]=top;
    	lines[1][4]=left+width*5/8;
    	lines[1][5]=top+height/4;
    	lines[1][8]=left+width/2;
    	lines[1][9]=top+height/2;
    	lines[1][12]=left+width*3/8;
    	lines[1][13]=top+height/4;        
        lines[2][0]=left+width;
    	lines[2][1]=top+height/2;
    	lines[2][4]=left+width*3/4;
    	lines[2][5]=top+height*5/8;
    	lines[2][8]=left+width/2;
    	lines[2][9]=top+height/2;
    	lines[2][12]=left+width*3/4;
    	lines[2][13]=top+height*3/8; 
        lines[3][0]=left+width/2;
    	lines[3][1]=top+height;
    	lines[3][4]=left+width*3/8;
    	lines[3][5]=top+height*3/4;
    	lines[3][8]=left+width/2;
    	lines[3][9]=top+height/2;
    	lines[3][12]=left+width*5/8;
    	lines[3][13]=top+height*3/4;
        
        paths = new Path[4];
        for(int i=0;i<4;i++){
	    	lines[i][2]=lines[i][4];
	    	lines[i][3]=lines[i][5];
	    	lines[i][6]=lines[i][8];
	    	lines[i][7]=lines[i][9];
	    	lines[i][10]=lines[i][12];
	    	lines[i][11]=lines[i][13];
	    	lines[i][14]=lines[i][0];
	    	lines[i][15]=lines[i][1];
	    	paths[i] = new Path();
	    	paths[i].moveTo(lines[i][0], lines[i][1]);
	    	paths[i].lineTo(lines[i][4], lines[i][5]);
	    	paths[i].lineTo(lines[i][8], lines[i][9]);
	    	paths[i].lineTo(lines[i][12], lines[i][13]);
	    	paths[i].close();
        }
        sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }
    	
    /**
     * Every index that can become pressed needs a button set here, because the release in
     * handleTouch reads buttons[i].labels[0].
     */
    public final void setButton(int index,PadButton button){
     	buttons[index] = button;
    }
    
    @Override
    public final void draw(View v){
    	 Canvas canvas = ((CommonPadView)v).getCurrentCanvas();
    	 view = ((CommonPadView)v);
         paint.setStyle(Style.FILL_AND_STROKE);
         // The fill is white normally and yellow while a pointer is on the pad. The blue outline
         // comes after it, and its colour stays set for the mode-0 label.
         if(0 == highlighted){
        	 paint.setColor(Color.WHITE);
	         canvas.drawRoundRect(bounds, (height)/2,  height/2, paint);
         }else if(1 == highlighted){
        	 paint.setColor(Color.YELLOW);
	         canvas.drawRoundRect(bounds, (height)/2,  height/2, paint);
         }
         paint.setStyle(Style.STROKE);
         paint.setColor(Color.BLUE);
         canvas.drawRoundRect(bounds, (height)/2,  height/2, paint);
         paint.setStyle(Style.FILL_AND_STROKE);
         if(0 == mode){
	         if(null != label){
		         canvas.drawText(label, labelX, labelY, paint);
	         }
         }else if(1 == mode){
        	 // Stepping by 2 draws only arrows 0 and 2, the left and right ones.
        	 for(int i=0;i<4;i+=2){
        		 if(pressed[i] == 1)
        		 	paint.setColor(Color.RED);
        		 else
            		paint.setColor(Color.GREEN);
	        	 canvas.drawPath(paths[i],paint);
	        	 paint.setColor(Color.BLACK);
	        	 canvas.drawLines(lines[i], 0, 16, paint);
        	 }
		 }else if(2 == mode){
        	 for(int i=0;i<4;i++){
        		 if(pressed[i] == 1)
        		 	paint.setColor(Color.RED);
        		 else
            		paint.setColor(Color.GREEN);
	        	 canvas.drawPath(paths[i],paint);
	        	 paint.setColor(Color.BLACK);
	        	 canvas.drawLines(lines[i], 0, 16, paint);
        	 }
		 }
    }
	
    @Override
    public final void handleTouch(View v,MotionEvent ev,LinkedList<SimpleCommand> events){
    	int newHightlight = 0;
    	
    	// A pointer counts only if it lies inside hitRect. The upper byte of the action is the
    	// pointer index, so the pointer being lifted in ACTION_POINTER_UP is skipped, and a full
    	// ACTION_UP leaves the highlight at 0.
    	if(ev.getAction() != MotionEvent.ACTION_UP){
    		for(int i=0;i<ev.getPointerCount();i++){
	    		if(((ev.getAction()>>8 == i)&&((ev.getAction()&0xff) == MotionEvent.ACTION_POINTER_UP))){
	    			continue;
	    		}
	    		if(hitRect.contains((int)ev.getX(i), (int)ev.getY(i))){
	    			newHightlight =1;
	    			break;
	    		}
	    	}
    	}
    	// The mode advances only when the highlight drops from 1 to 0, that is, when the last
    	// pointer leaves or lifts: 0 goes to 1, 1 to 2, and 2 back to 0.
    	if(newHightlight != highlighted){
    		if(newHightlight == 0){
	    		mode = (mode+1)%3;
	    		if(mode == 1){
	    			sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	    		}else if(mode == 0){
	    			sensorManager.unregisterListener(sensorListener);
	    			// Releases go onto the list passed in, not the events field, and pressed is
	    			// cleared so each release is queued once.
	    			for(int i=0;i<4;i++){
	    				if(pressed[i] == 1){
	    					SimpleCommand release = new SimpleCommand();
	    					release.target = buttons[i].labels[0];
	    					release.action = "PRESSUP";
	    					events.addLast(release);
	    					pressed[i] = 0;
	    				}
	    			}
	    		}
    		}
	    	highlighted = newHightlight;
	        v.invalidate(hitRect);
    	}
    }
    
    public final void setLabel(String label){
        this.label = label;
        Rect rect = new Rect();
        // The label is measured at 48 px and centred, and labelY is its baseline: a 40 px tall
        // label in a 100 px pad sits at top+70. A label wider or taller than the pad starts at
        // left or rests on the bottom edge.
        paint.setTextSize(48);
        paint.getTextBounds(this.label, 0, this.label.length(), rect);
        if(width >rect.width()){
        	labelX = left+(width - rect.width())/2;
        } else
        	labelX = left;
        if(height >rect.height()){
            labelY = top+height-(height - rect.height())/2;
        } else{
        	labelY = top+height;
        }
    }
    
    @Override
    public final void resume(){
    	super.resume();
    	// Registration follows the mode, so a pad left in mode 1 or 2 goes back to sensing; mode 0
    	// never has a listener.
    	if(mode != 0)
    		sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }
    
    @Override
    public final void pause(){
    	super.pause();
    	if(mode != 0)
    		sensorManager.unregisterListener(sensorListener);
    }
}
