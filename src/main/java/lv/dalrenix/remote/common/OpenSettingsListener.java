/*
 * Handles the dialog's positive button by starting NetworkManagerActivity from the prompt's
 * activity. It does not launch the prompt's target.
 */
package lv.dalrenix.remote.common;

import android.content.DialogInterface;
import android.content.Intent;

import app.TalviVo.main.NetworkManagerActivity;

final class OpenSettingsListener implements DialogInterface.OnClickListener {
	final ConnectionPrompt owner;
	
	OpenSettingsListener(ConnectionPrompt prompt) {
		owner = prompt;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(owner.activity, NetworkManagerActivity.class));
	}
	
}
