/*
 * Negative-button handler for the send dialog built by ExplorerActionHandler; its empty body
 * leaves the dialog's own dismissal as the only effect.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	final ExplorerActionHandler owner;

	CancelClickListener(ExplorerActionHandler handler) {
		this.owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
