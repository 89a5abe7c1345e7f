package app.TalviVo.main;

import android.view.View;

final class FalseFlagClickListener implements View.OnClickListener {
    FalseFlagClickListener(TouchMouseActiviy activiy) {
        activity = activiy;
    }

    @Override
    public final void onClick(View view) {
        activity.sendWheel(false);
    }

    final TouchMouseActiviy activity;
}
