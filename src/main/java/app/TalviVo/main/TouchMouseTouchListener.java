/*
 * Turns raw touches on the mouse view into button and pad state. On each event it checks up to two
 * pointers against the left button, right button and pad rectangles. It then passes both button
 * states and up to two pad pointers to the view.
 */
package app.TalviVo.main;

import android.view.MotionEvent;
import android.view.View;

final class TouchMouseTouchListener implements View.OnTouchListener {
    TouchMouseTouchListener(TouchMouseView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View view, android.view.MotionEvent event) {
        // Action 1 is ACTION_UP, sent when the last finger leaves, so everything is released
        // rather than recomputed.
        if (event.getAction() == 1 || event.getAction() == MotionEvent.ACTION_CANCEL) {
            TouchMouseView.releaseAll(this.view);
        } else {
            boolean leftDown = false;
            boolean rightDown = false;
            int x1 = 0;
            int y1 = 0;
            int x2 = 0;
            int y2 = 0;
            // A value of -1 marks an empty pad slot; updatePointers receives it whenever fewer
            // than two fingers are on the pad.
            int p1 = -1;
            int p2 = -1;
            int padtouchcount = 0;
            int touchCount = event.getPointerCount();
            // Only the first two pointers by index are examined, so a third finger is ignored.
            if (touchCount > 2) {
                touchCount = 2;
            }
            for (int i = 0; i < touchCount; i++) {
                int thisId = event.getPointerId(i);
                // skip the pointer that is being lifted
                if ((event.getAction() >> 8) != i || (event.getAction() & 255) != 6) {
                    int thisX = (int) event.getX(i);
                    int thisY = (int) event.getY(i);
                    // Buttons are tested before the pad, so a touch where a button and the pad
                    // overlap counts as a press, not as pad movement.
                    if (this.view.leftButtonRect.contains(thisX, thisY)) {
                        leftDown = true;
                    } else if (this.view.rightButtonRect.contains(thisX, thisY)) {
                        rightDown = true;
                    } else if (this.view.padRect.contains(thisX, thisY)) {
                        padtouchcount++;
                        if (1 == padtouchcount) {
                            p1 = thisId;
                            x1 = thisX;
                            y1 = thisY;
                        } else {
                            p2 = thisId;
                            x2 = thisX;
                            y2 = thisY;
                        }
                    }
                }
            }
            // Both buttons are recomputed from scratch on every event, so a finger that slides off
            // a button releases it.
            this.view.setButtonState(0, leftDown);
            this.view.setButtonState(1, rightDown);
            TouchMouseView.updatePointers(this.view, p1, p2, x1, y1, x2, y2);
        }
        return true;
    }

    final TouchMouseView view;
}
