package dh.TalviVo.android;

import android.view.View;

final class RestartClickListener implements View.OnClickListener {

    RemoteSystemManagerActivityA activity;

    RestartClickListener(RemoteSystemManagerActivityA a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmCommand("restart");
    }
}
