package com.ixrovia.control;

import android.content.DialogInterface;

import com.ixrovia.filetransfer.FileSender;

final class CancelSendClickListener implements DialogInterface.OnClickListener {
	final LocalFileExplorer explorer;
	
	CancelSendClickListener(LocalFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		explorer.progressDialog.dismiss();
		
		explorer.onSendCancelled();
		
		FileSender.getInstance().cancelPush();
	}
}
