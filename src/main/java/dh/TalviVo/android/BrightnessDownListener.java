package dh.TalviVo.android;

import android.view.View;

final class BrightnessDownListener implements View.OnClickListener {

    RemoteSystemManagerActivityA activity;

    BrightnessDownListener(RemoteSystemManagerActivityA a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.connection.send("<DHCC_SIMPLE>brightnessminus;cmd;0;0;</DHCC_SIMPLE>");
    }
}
