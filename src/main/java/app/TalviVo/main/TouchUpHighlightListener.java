/*
 * Sets a view's background on touch release to the color the other listeners show while pressed,
 * and never consumes the event.
 */
package app.TalviVo.main;

import android.view.MotionEvent;
import android.view.View;

final class TouchUpHighlightListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != 0 && event.getAction() == 1) {
            view.setBackgroundColor(-256);
        }
        return false;
    }
}
