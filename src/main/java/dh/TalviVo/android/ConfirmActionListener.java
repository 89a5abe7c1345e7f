package dh.TalviVo.android;

import android.content.DialogInterface;

final class ConfirmActionListener 
        implements DialogInterface.OnClickListener {

    RemoteSystemManagerActivityA activity;

    ConfirmActionListener(RemoteSystemManagerActivityA a) {
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.runPendingCommand();
    }
}
