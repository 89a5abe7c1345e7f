/*
 * Handles taps on the Android tab. With no active connection (state 0) it sets control mode 2 at
 * level 0 and asks the controller's listener to refresh; while connected in another mode it shows
 * a dialog asking the user to disconnect first.
 */
package lv.dalrenix.remote.launcher;

import android.app.AlertDialog;
import android.view.View;

import app.TalviVo.main.ControlModeManager;
import app.TalviVo.main.RemoteConnection;

import lv.dalrenix.remote.R;

final class AndroidTabClickListener implements View.OnClickListener {
    final LauncherTabBarController controller;

    AndroidTabClickListener(LauncherTabBarController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        if (RemoteConnection.getInstance(this.controller.activity).getState() == 0) {
            ControlModeManager.getInstance().setModeAndLevel(2, 0);
            this.controller.listener.onTabSwitched();
        } else if (ControlModeManager.getInstance().getMode() != 2) {
            new AlertDialog.Builder(this.controller.activity)
                    .setMessage(R.string.disconnect_before_android)
                    .setPositiveButton(R.string.dialog_back, null)
                    .show();
        }
    }
}
