/*
 * Tap handler that asks RemoteSystemManagerActivity to confirm the "restart" command, passing the
 * string as written.
 */
package app.TalviVo.main;

import android.view.View;

final class RestartClickListener implements View.OnClickListener {
	final RemoteSystemManagerActivity owner;

	RestartClickListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		this.owner.confirmCommand("restart");
	}
}
