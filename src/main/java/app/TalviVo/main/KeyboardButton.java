/*
 * Draws a pad button in one of two ways. With no image resource it paints the shared static icon,
 * or a rounded fill when pressed, and puts black text on top. With an image resource it paints
 * that bitmap, decoded once and cached, and on press overlays either the pressed bitmap or a
 * rounded outline. Alpha is applied only while visible is set.
 */
package app.TalviVo.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint.Style;
import android.view.View;

public final class KeyboardButton extends PadButton {
	public static Bitmap icon;
	
	public KeyboardButton(int left, int top, int width, int height) {
		super(left, top, width, height);
		normalColor = Color.WHITE;
	}

	/**
	 * Must run before any button without an image resource is drawn, because draw passes icon
	 * straight to drawBitmap.
	 */
	public static void loadIcon(Context context){
		icon = BitmapFactory.decodeResource(context.getResources(),R.drawable.button);
	} 
			    	
    @Override
    public final void draw(View v){
    	 Canvas canvas = ((CommonPadView)v).getCurrentCanvas();
    	 if(0 == imageRes){
	      	 paint.setStrokeWidth(1);
	         paint.setStyle(Style.FILL_AND_STROKE);
	         if(0 == pressState){
	        	 paint.setColor(normalColor);
	        	 if(visible)
	        		 paint.setAlpha(alpha);
	        	 canvas.drawBitmap(icon, null, bounds, paint);
	         }else if(1 == pressState){
	        	 paint.setColor(pressedColor);
	        	 if(visible)
	        		 paint.setAlpha(alpha);
		         // The corner radius is an eighth of the height, for example 10 px on an 80 px
		         // button.
		         canvas.drawRoundRect(innerBounds, height>>3,  height>>3, paint);
	         }
	         paint.setColor(Color.BLACK);
	         if(null != text){
	             canvas.drawText(text, textX, textY, paint);
	         }
    	 }else {
    		 if(null == image){
	    		 image = BitmapFactory.decodeResource(v.getContext().getResources(),imageRes);
    		 }
	    	 if(visible)
        		 paint.setAlpha(alpha);
		     canvas.drawBitmap(image, null, bounds,paint);
		     if(1 == pressState){
			     if(0 != pressedImageRes){
			    	 if(null == pressedImage){
						 pressedImage = BitmapFactory.decodeResource(v.getContext().getResources(),pressedImageRes);
			    	 }
				     canvas.drawBitmap(pressedImage, null, bounds,paint); 
			     }else{
			    	 paint.setColor(pressedColor);
		        	 if(visible)
		        		 paint.setAlpha(alpha);
		        	 paint.setStyle(Style.STROKE);
			    	 paint.setStrokeWidth(2);
			         // A radius of half the height makes the 2 px outline a pill, for example 40
			         // px on an 80 px button.
			         canvas.drawRoundRect(innerBounds, height/2,  height/2, paint);
			     }
		     }
    	 }
    }
}
