/*
 * Selects control mode 2 at level 0 and refreshes the main screen, but only while the dialog
 * helper's state is 0. Otherwise, unless mode 2 is already active, it asks the user to disconnect
 * first, and the mode stays unchanged.
 */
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
            new AlertDialog.Builder(this.activity).setMessage(R.string.disconnect_before_android).setPositiveButton(R.string.dialog_back, null).show();
        }
    }

    final AppMainActivity activity;
}
