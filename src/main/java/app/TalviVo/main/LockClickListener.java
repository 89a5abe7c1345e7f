/*
 * Tap handler that asks RemoteSystemManagerActivity to confirm the "lock" command, passing the
 * string as written.
 */
package app.TalviVo.main;

import android.view.View;

final class LockClickListener implements View.OnClickListener {
	final RemoteSystemManagerActivity owner;

	LockClickListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		this.owner.confirmCommand("lock");
	}
}
