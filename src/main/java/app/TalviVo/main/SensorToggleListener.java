/*
 * Toggles accelerometer mouse control by setting the activity's wheelTicks to 1 when it is 0, and
 * to 0 for any other value.
 */
package app.TalviVo.main;

import android.view.View;

final class SensorToggleListener implements View.OnClickListener {
    SensorToggleListener(TouchMouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.wheelTicks == 0) {
            activity.wheelTicks = 1;
        } else {
            activity.wheelTicks = 0;
        }
    }

    final TouchMouseActivity activity;
}
