/*
 * Turns the touched view yellow only when the touch is released, and this class never clears that
 * color. Returning false lets the view handle the event too.
 */
package dh.TalviVo.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class TouchUpHighlightListener implements android.view.View.OnTouchListener {
	TouchUpHighlightListener() {}

	public final boolean onTouch(View touchView, MotionEvent event) {
		boolean dispatched = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			//nothing
		} else if (event.getAction() == MotionEvent.ACTION_UP)
			touchView.setBackgroundColor(Color.YELLOW);
		return dispatched;
	}
}
