/*
 * Handles taps on the Windows tab. With no active connection (state 0) it sets control mode 1 at
 * level 0 and asks the controller's listener to refresh; while connected in another mode it shows
 * a dialog asking the user to disconnect first.
 */
package lv.dalrenix.remote.launcher;

import android.app.AlertDialog;
import android.view.View;

import app.TalviVo.main.ControlModeManager;
import app.TalviVo.main.RemoteConnection;

import lv.dalrenix.remote.R;

final class WindowsTabClickListener implements View.OnClickListener {
    final LauncherTabBarController controller;

    WindowsTabClickListener(LauncherTabBarController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        if (RemoteConnection.getInstance(this.controller.activity).getState() == 0) {
            ControlModeManager.getInstance().setModeAndLevel(1, 0);
            this.controller.listener.onTabSwitched();
        } else if (ControlModeManager.getInstance().getMode() != 1) {
            new AlertDialog.Builder(this.controller.activity)
                    .setMessage(R.string.disconnect_before_windows)
                    .setPositiveButton(R.string.dialog_back, null)
                    .show();
        }
    }
}
