/*
 * Dialog button handler that closes the explorer's progress dialog, clears the reference to it,
 * and tells the shared FileReceiver the receive failed.
 */
package com.ixrovia.control;

import android.content.DialogInterface;

import com.ixrovia.filetransfer.FileReceiver;

final class RemoteDismissListener implements DialogInterface.OnClickListener {

	final RemoteFileExplorer explorer;

	RemoteDismissListener(RemoteFileExplorer explorer) {
		this.explorer = explorer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		explorer.progressDialog.dismiss();
		explorer.progressDialog = null;
		FileReceiver.getInstance().failReceive();
	}
}
