/*
 * Highlights a view while it is pressed: action 0 (down) sets one background color and action 1
 * (up) sets another.
 */
package app.TalviVo.main;

import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 0) {
            view.setBackgroundColor(-256);
        } else if (event.getAction() == 1) {
            view.setBackgroundColor(-10066330);
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return false;
    }
}
