package dh.TalviVo.android;

import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener implements android.view.View.OnTouchListener {
	TouchHighlightListener() {}

	public final boolean onTouch(View touchView, MotionEvent event) {
		boolean dispatched = false;
		if (event.getAction() == 0)
			touchView.setBackgroundColor(-256);
		else if (event.getAction() == 1)
			touchView.setBackgroundColor(-10066330);
		return dispatched;
	}
}
