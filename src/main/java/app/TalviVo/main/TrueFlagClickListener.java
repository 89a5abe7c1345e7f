package app.TalviVo.main;

import android.view.View;

/**
 * On click, calls the activity's sendWheel with true to send one wheel step;
 * FalseFlagClickListener passes false instead.
 */
final class TrueFlagClickListener implements View.OnClickListener {
    TrueFlagClickListener(TouchMouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.sendWheel(true);
    }

    final TouchMouseActivity activity;
}
