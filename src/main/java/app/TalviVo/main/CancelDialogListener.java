package app.TalviVo.main;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final AddAddressClickListener parent;
	CancelDialogListener(AddAddressClickListener p) {
		parent = p;
	}
	@Override
	public final void onClick(DialogInterface d, int i) {
	}
}
