package app.TalviVo.main;

import android.os.Message;

import java.util.TimerTask;

final class ScreenHideTask extends TimerTask {
    final RemoteVisualActivity activity;

    ScreenHideTask(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (activity.nControlPopupTime > 0) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.nControlPopupTime -= 10;
        }
        Message msg = new Message();
        msg.what = 0;
        activity.uiHandler.sendMessage(msg);
    }
}
