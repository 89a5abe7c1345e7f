/*
 * Tap handler that asks RemoteSystemManagerActivity to confirm the "log off" command, with its
 * space kept as written.
 */
package app.TalviVo.main;

import android.view.View;

final class LogOffClickListener implements View.OnClickListener {
	final RemoteSystemManagerActivity owner;

	LogOffClickListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		this.owner.confirmCommand("log off");
	}
}
