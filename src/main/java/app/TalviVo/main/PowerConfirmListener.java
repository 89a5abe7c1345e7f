/*
 * Positive-button handler that calls sendCommand on RemoteSystemManagerActivity; the index of the
 * pressed button is not used.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class PowerConfirmListener implements DialogInterface.OnClickListener {
	final RemoteSystemManagerActivity owner;

	PowerConfirmListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.sendCommand();
	}
}
