package dh.TalviVo.android;

import android.content.DialogInterface;

final class SendTextDialogListener
        implements DialogInterface.OnClickListener {

    TextInputDialogListener owner;

    SendTextDialogListener(TextInputDialogListener parent) {
        owner = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        String s = owner.owner.textEdit.getText().toString();
        owner.owner.sendText(s);
    }
}
