package app.TalviVo.main;

import android.content.DialogInterface;

final class ConfirmPasswordListener implements DialogInterface.OnClickListener {
	final AddAddressClickListener parent;
	ConfirmPasswordListener(AddAddressClickListener p) {
		parent = p;
	}
	@Override
	public final void onClick(DialogInterface d, int i) {
		parent.activity.manager.addToHistory(parent.activity.inputField.getText().toString());
		parent.activity.refreshList(true);
	}
}
