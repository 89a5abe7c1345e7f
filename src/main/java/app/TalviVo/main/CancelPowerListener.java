/*
 * Dialog button handler owned by RemoteSystemManagerActivity; its empty body does nothing beyond
 * the dialog's own dismissal on click.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class CancelPowerListener implements DialogInterface.OnClickListener {
	final RemoteSystemManagerActivity owner;

	CancelPowerListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
