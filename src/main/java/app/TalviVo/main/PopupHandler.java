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
                if (activity.bControlPopupShowed) {
                    activity.hideControlPopup();
                    break;
                }
                break;
            case 1:
                if (activity.bVolumePopupShowed) {
                    activity.volume_pwindow.dismiss();
                    activity.onPopupDismissed();
                    break;
                }
                break;
        }
    }
}
