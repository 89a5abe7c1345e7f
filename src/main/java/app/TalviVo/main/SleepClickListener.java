/*
 * Tap handler that asks RemoteSystemManagerActivity to confirm the "sleep" command, passing the
 * string as written.
 */
package app.TalviVo.main;

import android.view.View;

final class SleepClickListener implements View.OnClickListener {
	final RemoteSystemManagerActivity owner;

	SleepClickListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		this.owner.confirmCommand("sleep");
	}
}
