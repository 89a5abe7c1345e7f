/*
 * Holds Shift+F5 on the remote side while the view is touched. Touch down presses Shift, then F5.
 * Up or cancel releases them in reverse order, and any other action sends nothing. Returning false
 * leaves the event to the view.
 */
package app.TalviVo.main;

import android.view.MotionEvent;
import android.view.View;

final class SlideShowKeyTouchListener implements View.OnTouchListener {
	final RemotePPTShowActivity activity;
	
    SlideShowKeyTouchListener(RemotePPTShowActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public final boolean onTouch(View v, MotionEvent eve) {
		switch (eve.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.activity.connection.send("<DHCC_SIMPLE>" + "VK_SHIFT" + ";" + "PRESSDOWN" + ";" + "0" + ";" + "0" + ";" + "</DHCC_SIMPLE>");
			this.activity.connection.send("<DHCC_SIMPLE>" + "VK_F5" + ";" + "PRESSDOWN" + ";" + "0" + ";" + "0" + ";" + "</DHCC_SIMPLE>");
			break;
		case MotionEvent.ACTION_UP:
		// Cancel is treated like up, so both keys are released when the gesture is taken away.
		case MotionEvent.ACTION_CANCEL:
			this.activity.connection.send("<DHCC_SIMPLE>" + "VK_F5" + ";" + "PRESSUP" + ";" + "0" + ";" + "0" + ";" + "</DHCC_SIMPLE>");
			this.activity.connection.send("<DHCC_SIMPLE>" + "VK_SHIFT" + ";" + "PRESSUP" + ";" + "0" + ";" + "0" + ";" + "</DHCC_SIMPLE>");
			break;
		}
		return false;
	}
}
