/*
 * Handles the connect button by launching the remote session with the activity's key map, or by
 * showing an alert instead.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.View;

final class ConnectClickListener implements View.OnClickListener {
    ConnectClickListener(TouchMouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The launch is blocked only when both conditions hold: the connection state is 1 and
        // isSupported returns false.
        if (RemoteConnection.getInstance(this.activity).state != 1 || ControlModeManager.getInstance().isSupported()) {
            Launcher.launch(this.activity, this.activity.getKeyMap());
        } else {
            new AlertDialog.Builder(this.activity).setMessage(2131099921).setPositiveButton(2131099698, null).show();
        }
    }

    final TouchMouseActivity activity;
}
