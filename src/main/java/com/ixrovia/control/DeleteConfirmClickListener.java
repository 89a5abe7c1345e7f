package com.ixrovia.control;

import android.content.DialogInterface;

import com.ixrovia.filetransfer.FileSender;

final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
	final LocalFileExplorer explorer;
	
	DeleteConfirmClickListener(LocalFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		explorer.progressDialog.dismiss();
		
		explorer.onDeleteConfirmed();
		
		FileSender.getInstance().cancelPush();
	}
}
