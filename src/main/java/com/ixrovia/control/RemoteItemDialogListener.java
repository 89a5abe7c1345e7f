package com.ixrovia.control;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;

import com.ixrovia.filetransfer.CommandMessage;
import com.ixrovia.filetransfer.FileReceiver;
import com.ixrovia.filetransfer.FileSender;

final class RemoteItemDialogListener implements DialogInterface.OnClickListener {

	final RemoteItemClickListener listener;

	RemoteItemDialogListener(RemoteItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int position) {

		// Uses selectedEntry set by RemoteItemClickListener just before the menu opened.
		String fullPath = FileExplorerView.joinPath(
				listener.explorer.getCurrentPath(), listener.explorer.selectedEntry.name);
		if (fullPath.length() > 2 && ':' == fullPath.charAt(2))
			fullPath = fullPath.substring(1);
		// Position follows the order of explorer.menuItems.
		if (position == 0) {
			FileSender.requestOpenFile(listener.explorer.connection, fullPath);
		} else if (1 == position) {
			if (listener.explorer.connection != null) {
				String content = "<FileName>" + TextUtils.htmlEncode(fullPath) + "</FileName>";
				String request = CommandMessage.buildCommand(
						"DeleteFile", "RelativelyPath", content, 0);
				// Registers the FileList callback so the server's reply after the delete is
				// handled.
				listener.explorer.connection.addCommand("FileList",
						listener.explorer.fileListCallback);
				listener.explorer.connection.send(request);
			}
            // The entry is removed locally right away. The what=0 message carries no bundle, so it
            // only redraws without refetching.
            listener.explorer.getEntries().remove(
                    listener.explorer.selectedEntry);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = listener.explorer;
            RemoteFileExplorer.messageHandler.sendMessage(msg);
        } else if (2 == position) {
            // Nothing happens without a target supplier.
            if (listener.explorer.targetPathSupplier != null) {
                // The dialog exists before requestFile, so progress messages (what 1) find it to
                // update.
                listener.explorer.progressDialog = new ProgressDialog(listener.explorer
                        .getContext());
                listener.explorer.progressDialog.setTitle(R.string.m_104);
                listener.explorer.progressDialog
                        .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                listener.explorer.progressDialog.setMax(100);
                listener.explorer.progressDialog.setCancelable(false);
                listener.explorer.progressDialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE, listener.explorer.getContext()
                                .getText(R.string.m_52),
                        new RemoteDismissListener(
                                listener.explorer));
                listener.explorer.progressDialog.show();
                FileReceiver.getInstance().requestFile(listener.explorer.connection,
                        fullPath, listener.explorer.targetPathSupplier.getPath(),
                        listener.explorer.transferListener);
            }
        }
	}
}
