package dh.TalviVo.android;

import android.view.View;

final class ShutdownClickListener implements View.OnClickListener {

    RemoteSystemManagerActivityA activity;

    ShutdownClickListener(RemoteSystemManagerActivityA a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmCommand("shutdown");
    }
}
