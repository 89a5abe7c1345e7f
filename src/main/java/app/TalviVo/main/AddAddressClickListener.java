package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

final class AddAddressClickListener implements View.OnClickListener {
	final NetworkManagerActivity activity;
	AddAddressClickListener(NetworkManagerActivity a) {
		activity = a;
	}
	
	@Override
	public final void onClick(View view) {
		View dialogView = LayoutInflater.from(activity).inflate(R.layout.edit_text, null);
		activity.inputField = (EditText)dialogView.findViewById(R.id.etName);
		activity.inputField.setKeyListener(new InputKeyListener(this));
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setView(dialogView).setPositiveButton(R.string.confirm, new ConfirmPasswordListener(this)).setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
	}
}
