/*
 * Changes a view's background color as it gains or loses focus: it uses one color while the view
 * has focus and another once focus leaves.
 */
package app.TalviVo.main;

import android.view.View;

final class FocusHighlightListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setBackgroundColor(-256);
        } else {
            view.setBackgroundColor(-10066330);
        }
    }
}
