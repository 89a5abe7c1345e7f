package com.ixrovia.control;

import android.os.Handler;
import android.os.Message;

final class MergedRemoteFileExplorerHandler extends Handler {
	MergedRemoteFileExplorerHandler () {
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// 处理对方返回的数据
		if(msg.obj instanceof MergedRemoteFileExplorer){
			((MergedRemoteFileExplorer)msg.obj).handleMessage(msg);
		}
	}
}
