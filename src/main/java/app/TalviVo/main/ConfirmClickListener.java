/*
 * Positive-button handler of the send dialog: asks FileSender to open dialogPath over the
 * controller's connection, the path ExplorerActionHandler stored before showing the dialog.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

import com.ixrovia.filetransfer.FileSender;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final ExplorerActionHandler owner;

	ConfirmClickListener(ExplorerActionHandler handler) {
		this.owner = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FileSender.requestOpenFile(this.owner.owner.connection,
				this.owner.owner.dialogPath);
	}
}
