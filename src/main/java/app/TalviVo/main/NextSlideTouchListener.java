package app.TalviVo.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touches on the next-slide control as "VK_NEXT" press and release messages through the
 * presentation activity's connection.
 */
final class NextSlideTouchListener implements View.OnTouchListener {
	final RemotePPTShowActivity activity;
	
    NextSlideTouchListener(RemotePPTShowActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public final boolean onTouch(View v, MotionEvent eve) {
		String cmd = "";
		cmd += "<DHCC_SIMPLE>" + "VK_NEXT" + ";";
		switch (eve.getAction()) {
		case MotionEvent.ACTION_DOWN:
			cmd += "PRESSDOWN" + ";";
			break;
		case MotionEvent.ACTION_UP:
			cmd += "PRESSUP" + ";";
			break;
		// Any other action, such as a move, sends nothing.
		default:
			return false;
		}
		cmd += "0" + ";" + "0" + ";";
		cmd += "</DHCC_SIMPLE>";
		this.activity.connection.send(cmd);
		// Returning false in every case leaves the event unconsumed by this listener.
		return false;
	}
}
