/*
 * Tap handler that asks RemoteSystemManagerActivity to confirm the "shutdown" command, passing the
 * string as written.
 */
package app.TalviVo.main;

import android.view.View;

final class ShutdownClickListener implements View.OnClickListener {
	final RemoteSystemManagerActivity owner;

	ShutdownClickListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		this.owner.confirmCommand("shutdown");
	}
}
