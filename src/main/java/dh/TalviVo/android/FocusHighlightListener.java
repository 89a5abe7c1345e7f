/*
 * Paints a view yellow when it gains focus and sets a fixed non-highlight background color when it
 * loses focus.
 */
package dh.TalviVo.android;

import android.graphics.Color;
import android.view.View;

final class FocusHighlightListener implements android.view.View.OnFocusChangeListener {
	FocusHighlightListener() {}
	public final void onFocusChange(View focusedView, boolean hasFocus) {
		if (hasFocus)
			focusedView.setBackgroundColor(Color.YELLOW);
		else focusedView.setBackgroundColor(-10066330);
	}
}
