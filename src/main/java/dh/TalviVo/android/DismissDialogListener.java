package dh.TalviVo.android;

import android.content.DialogInterface;

final class DismissDialogListener
        implements DialogInterface.OnClickListener {

    TextInputDialogListener owner;

    DismissDialogListener(TextInputDialogListener parent) {
        owner = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
