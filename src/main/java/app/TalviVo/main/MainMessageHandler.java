/*
 * Handler that dispatches messages by their what code, either refreshing the main activity or
 * asking for a password.
 */
package app.TalviVo.main;

import android.os.Handler;
import android.os.Message;

final class MainMessageHandler extends Handler {
    MainMessageHandler(AppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 0, 1 and 5 all do the same thing: they refresh the activity's view state.
            case 0:
                this.activity.updateViewState();
                break;
            case 1:
                this.activity.updateViewState();
                break;
            case 5:
                this.activity.updateViewState();
                break;
            case 111:
                // The remote manager may not exist, so no prompt appears when getInstance returns
                // null.
                RemoteManager remote = RemoteManager.getInstance();
                if (remote != null) {
                    remote.showPasswordDialog();
                }
                break;
            // Any other code is ignored.
            default:
                break;
        }
    }

    final AppMainActivity activity;
}
