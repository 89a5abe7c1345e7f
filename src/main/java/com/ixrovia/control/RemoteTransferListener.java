/*
 * Posts file-receive progress to RemoteFileExplorer's static handler as a what-1 Message, with the
 * error code in arg1 and the ratio in arg2.
 */
package com.ixrovia.control;

import android.os.Message;

import com.ixrovia.filetransfer.FileReceiveListener;

final class RemoteTransferListener implements FileReceiveListener {

	final RemoteFileExplorer explorer;

	RemoteTransferListener(RemoteFileExplorer explorer) {
		this.explorer = explorer;
	}

	@Override
	public final void onProgress(int error, int ratio) {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = error;
		msg.arg2 = ratio;
		msg.obj = explorer;
		RemoteFileExplorer.messageHandler.sendMessage(msg);
	}
}
