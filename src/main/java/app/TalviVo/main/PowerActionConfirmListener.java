/*
 * Dialog item handler that finishes RemoteSystemManagerActivity, then asks MenuHelper to open the
 * screen for the chosen item index, with that activity as context.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class PowerActionConfirmListener implements DialogInterface.OnClickListener {
	final RemoteSystemManagerActivity owner;

	PowerActionConfirmListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int actionId) {
		this.owner.finish();
		MenuHelper.getInstance().openScreen(this.owner, actionId);
	}
}
