package app.TalviVo.main;

import android.content.DialogInterface;

final class PasswordCancelListener implements DialogInterface.OnClickListener {
	
	final RemoteManager manager;
	
	PasswordCancelListener(RemoteManager mngr) {
		manager = mngr;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		manager.disconnect();
	}

}
