package dh.TalviVo.android;

import android.view.View;

final class LockClickListener implements View.OnClickListener {

    RemoteSystemManagerActivityA activity;

    LockClickListener(RemoteSystemManagerActivityA a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmCommand("lock");
    }
}
