package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.View;

final class ModeTwoClickListener implements View.OnClickListener {
    ModeTwoClickListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.dialogHelper.state == 0) {
            ControlModeManager.getInstance().setModeAndLevel(2, 0);
            this.activity.updateViewState();
        } else if (ControlModeManager.getInstance().getMode() != 2) {
            new AlertDialog.Builder(this.activity).setMessage(2131099886).setPositiveButton(2131099698, null).show();
        }
    }

    final AppMainActivity activity;
}
