package app.TalviVo.main;

import android.view.View;

final class TrueFlagClickListener implements View.OnClickListener {
    TrueFlagClickListener(TouchMouseActiviy activiy) {
        activity = activiy;
    }

    @Override
    public final void onClick(View view) {
        activity.sendWheel(true);
    }

    final TouchMouseActiviy activity;
}
