/*
 * On click, calls the activity's sendWheel with false to send one wheel step;
 * TrueFlagClickListener is identical except that it passes true.
 */
package app.TalviVo.main;

import android.view.View;

final class FalseFlagClickListener implements View.OnClickListener {
    FalseFlagClickListener(TouchMouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.sendWheel(false);
    }

    final TouchMouseActivity activity;
}
