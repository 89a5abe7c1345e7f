package com.ixrovia.control;

import android.os.Message;

import app.TalviVo.main.CommandHandler;
import app.TalviVo.main.TagParser;

import java.util.ArrayList;

final class RemoteFileListListener implements CommandHandler {
	final MergedRemoteFileExplorer explorer;
	
	RemoteFileListListener (MergedRemoteFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	@Override
	public void handle(String command, String params, 
			byte[] binaryData, int length) {
		Message msg = new Message();
		msg.what = 0;
		msg.obj = explorer;
		// 提取文件名
		ArrayList<String> files = TagParser.extractAllTags(params, 
				"FileName");
		ArrayList<String> folders = TagParser.extractAllTags(params, 
				"FolderName");
		// 将文件名显示到界面（在主线程中）
		msg.getData().putStringArrayList("FileName", files);
		msg.getData().putStringArrayList("FolderName", folders);
		MergedRemoteFileExplorer.messageHandler.sendMessage(msg);
	}
}
