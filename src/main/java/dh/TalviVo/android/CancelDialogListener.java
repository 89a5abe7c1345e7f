package dh.TalviVo.android;

import android.content.DialogInterface;

final class CancelDialogListener 
        implements DialogInterface.OnClickListener {
    RemoteSystemManagerActivityA activity;

    CancelDialogListener(RemoteSystemManagerActivityA a) {
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
