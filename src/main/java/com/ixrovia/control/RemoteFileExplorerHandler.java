package com.ixrovia.control;

import android.os.Handler;
import android.os.Message;

final class RemoteFileExplorerHandler extends Handler {
	RemoteFileExplorerHandler () {
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// 处理对方返回的数据
		if(msg.obj instanceof RemoteFileExplorer){
			((RemoteFileExplorer)msg.obj).handleMessage(msg);
		}
	}
}
