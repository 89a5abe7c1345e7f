/*
 * Forwards file-send progress to LocalFileExplorer's static handler as a Message carrying the
 * explorer, so the progress dialog is updated on the handler's thread.
 */
package com.ixrovia.control;

import android.os.Message;

import com.ixrovia.filetransfer.FileSendListener;

final class LocalProgressListener implements FileSendListener {

	final LocalFileExplorer explorer;

	LocalProgressListener(LocalFileExplorer explorer) {
		this.explorer = explorer;
	}

	@Override
	public final void onProgress(int result, int ratio) {
		Message msg = new Message();
		msg.obj = explorer;
		// A zero result passes the ratio through as msg.what; any other result is sent as -1
		// instead.
		if (result == 0) {
			msg.what = ratio;
		} else {
			msg.what = -1;
		}
		// 更新LocalFileExplorer的progressDialog为发送文件时的进度
		LocalFileExplorer.messageHandler.sendMessage(msg);
	}
}
