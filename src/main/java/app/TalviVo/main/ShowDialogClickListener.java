package app.TalviVo.main;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {
    ShowDialogClickListener(TouchMouseActiviy activiy) {
        activity = activiy;
    }

    @Override
    public final void onClick(View view) {
        activity.showDialog(0);
    }

    final TouchMouseActiviy activity;
}
