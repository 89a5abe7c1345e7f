/*
 * Toggles the connection from the connect button: a live connection (any state other than 0) is
 * stopped, otherwise the network manager screen is opened, and in both cases the controller's
 * listener is then told the tabs changed.
 */
package lv.dalrenix.remote.launcher;

import android.content.Intent;
import android.view.View;

import app.TalviVo.main.NetworkManagerActivity;
import app.TalviVo.main.RemoteConnection;

final class ConnectButtonListener implements View.OnClickListener {
    final LauncherTabBarController controller;

    ConnectButtonListener(LauncherTabBarController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        RemoteConnection connection = RemoteConnection.getInstance(this.controller.activity);

        if (connection.getState() != 0) {
            connection.stop();
        } else {
            controller.activity.startActivity(new Intent(controller.activity, NetworkManagerActivity.class));
        }

        this.controller.listener.onTabSwitched();
    }
}
