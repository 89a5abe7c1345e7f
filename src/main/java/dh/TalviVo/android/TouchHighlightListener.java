/*
 * Turns the touched view yellow on press and back to a fixed non-highlight color on release. It
 * returns false so the view still handles the event.
 */
package dh.TalviVo.android;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener implements android.view.View.OnTouchListener {
	TouchHighlightListener() {}

	public final boolean onTouch(View touchView, MotionEvent event) {
		boolean dispatched = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			touchView.setBackgroundColor(Color.YELLOW);
		else if (event.getAction() == MotionEvent.ACTION_UP)
			touchView.setBackgroundColor(-10066330);
		return dispatched;
	}
}
