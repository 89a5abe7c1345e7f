/*
 * Forwards touch events to the activity's current pad and sends each command the pad returns
 * through the helper.
 */
package app.TalviVo.main;

import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

final class TouchListener implements View.OnTouchListener
{
	final ControlBaseActivity activity;
	TouchListener(ControlBaseActivity cba){
		activity = cba;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean status = false;
        // With no pad, returns false so the touch is left unconsumed.
        if (activity.currentPad != null) {
            LinkedList<SimpleCommand> cmds = activity.currentPad.dispatchTouch(v, event);
            // Commands are removed from the front, keeping pad order.
            while (!cmds.isEmpty()) {
                SimpleCommand scd = cmds.removeFirst();
                activity.helper.send(scd.serialize());
            }
            status = true;
        }
        return status;
	}
	
}
