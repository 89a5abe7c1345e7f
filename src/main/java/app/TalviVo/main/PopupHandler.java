package app.TalviVo.main;

import android.os.Handler;
import android.os.Message;

final class PopupHandler extends Handler {
    final RemoteVisualActivity activity;

    PopupHandler(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.controlPopupShown) {
                    activity.hideControlPopup();
                    break;
                }
                break;
            case 1:
                if (activity.volumePopupShown) {
                    activity.volumePopup.dismiss();
                    activity.onPopupDismissed();
                    break;
                }
                break;
        }
    }
}
