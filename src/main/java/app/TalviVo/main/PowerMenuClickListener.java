/*
 * Clears the pending command on RemoteSystemManagerActivity before showing its dialog with id 1,
 * so no earlier command is left pending when that dialog opens.
 */
package app.TalviVo.main;

import android.view.View;

final class PowerMenuClickListener implements View.OnClickListener {
	final RemoteSystemManagerActivity owner;

	PowerMenuClickListener(RemoteSystemManagerActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		this.owner.pendingCommand = null;
		this.owner.showDialog(1);
	}
}
