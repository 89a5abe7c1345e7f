/*
 * Dispatches messages posted to the launcher screen by their code. Codes 0, 1 and 5 each refresh
 * the activity's tabs, and code 111 asks the RemoteManager singleton to show its password dialog.
 * Nothing runs once the activity's destroyed flag is set, and any other code is ignored.
 */
package lv.dalrenix.remote.launcher;

import android.os.Handler;
import android.os.Message;

import app.TalviVo.main.RemoteManager;

final class LauncherHandler extends Handler {
    final LauncherActivity activity;

    LauncherHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (!this.activity.destroyed) {
            switch (message.what) {
                case 0: {
                    this.activity.refreshTabs();
                    break;
                }
                case 1:
                    this.activity.refreshTabs();
                    break;
                case 5:
                    this.activity.refreshTabs();
                    break;
                case 111: {
                    RemoteManager remoteManager = RemoteManager.getInstance();
                    // If getInstance returns null, message 111 is dropped without showing
                    // anything.
                    if (remoteManager != null)
                        remoteManager.showPasswordDialog();
                    break;
                }
            }
        }
    }
}
