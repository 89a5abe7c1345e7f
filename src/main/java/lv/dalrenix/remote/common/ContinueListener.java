/*
 * Handles the dialog's negative button by clearing RemoteManager.autoReconnect and then launching
 * the prompt's target, even though the connection state was 0.
 */
package lv.dalrenix.remote.common;

import android.content.DialogInterface;

import app.TalviVo.main.RemoteManager;

final class ContinueListener implements DialogInterface.OnClickListener {
	final ConnectionPrompt owner;
	
	ContinueListener(ConnectionPrompt prompt) {
		owner = prompt;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RemoteManager.autoReconnect = false;
		owner.launchTarget();
	}
	
}
