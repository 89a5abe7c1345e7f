package dh.TalviVo.android;

import android.view.MotionEvent;
import android.view.View;

final class TouchUpHighlightListener implements android.view.View.OnTouchListener {
	TouchUpHighlightListener() {}

	public final boolean onTouch(View touchView, MotionEvent event) {
		boolean dispatched = false;
		if (event.getAction() == 0) {
			//nothing
		} else if (event.getAction() == 1)
			touchView.setBackgroundColor(-256);
		return dispatched;
	}
}
