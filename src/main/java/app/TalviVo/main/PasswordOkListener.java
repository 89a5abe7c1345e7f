package app.TalviVo.main;

import android.content.DialogInterface;

final class PasswordOkListener implements DialogInterface.OnClickListener {
	
	final RemoteManager manager;
	
	PasswordOkListener(RemoteManager mngr) {
		manager = mngr;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		manager.sendPassword(manager.passwordInput.getText().toString());
	}
}
