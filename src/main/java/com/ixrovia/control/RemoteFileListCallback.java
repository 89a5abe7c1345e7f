/*
 * Command handler that pulls every FileName and FolderName tag value out of a file-list reply's
 * info text. It posts both lists and the explorer as a what-0 Message to RemoteFileExplorer's
 * static handler.
 */
package com.ixrovia.control;

import android.os.Message;

import app.TalviVo.main.CommandHandler;
import app.TalviVo.main.TagParser;

import java.util.ArrayList;

final class RemoteFileListCallback implements CommandHandler {

	final RemoteFileExplorer explorer;

	RemoteFileListCallback(RemoteFileExplorer explorer) {
		this.explorer = explorer;
	}

	@Override
	public final void handle(String name, String info, byte[] content,
			int length) {
		// 从FileListResponse中提取文件 和 文件夹列表
		ArrayList<String> files = TagParser.extractAllTags(info,
				"FileName");
		ArrayList<String> folders = TagParser.extractAllTags(info,
				"FolderName");
		Message msg = new Message();
		// What 0 marks a list update, while RemoteTransferListener posts receive progress as what
		// 1 on the same handler.
		msg.what = 0;
		msg.obj = explorer;
		// 列表在主线程中替换，避免列表视图布局时内容已变
		msg.getData().putStringArrayList("FileName", files);
		msg.getData().putStringArrayList("FolderName", folders);
		RemoteFileExplorer.messageHandler.sendMessage(msg);
	}
}
