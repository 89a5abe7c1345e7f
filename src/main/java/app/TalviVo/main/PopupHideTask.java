package app.TalviVo.main;

import android.os.Message;

import java.util.TimerTask;

final class PopupHideTask extends TimerTask {
    final RemoteVisualActivity activity;

    PopupHideTask(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (activity.nVolumePopupTime > 0) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.nVolumePopupTime -= 10;
        }
        Message msg = new Message();
        msg.what = 1;
        activity.uiHandler.sendMessage(msg);
    }
}
