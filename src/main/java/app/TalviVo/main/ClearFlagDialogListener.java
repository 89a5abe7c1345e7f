/*
 * Dialog button handler that turns off automatic reconnection and then reselects the activity's
 * current item in mode 1.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class ClearFlagDialogListener implements DialogInterface.OnClickListener {
    ClearFlagDialogListener(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is cleared first, so the reselection runs with it already off.
        RemoteManager.autoReconnect = false;
        this.activity.selectItemWithMode(this.activity.selectedIndex, 1);
    }

    final AppMainActivity activity;
}
