package dh.TalviVo.android;

import android.view.View;

final class BrightnessUpListener implements View.OnClickListener {

    RemoteSystemManagerActivityA activity;

    BrightnessUpListener(RemoteSystemManagerActivityA a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.connection.send("<DHCC_SIMPLE>brightnessplus;cmd;0;0;</DHCC_SIMPLE>");
    }
}
