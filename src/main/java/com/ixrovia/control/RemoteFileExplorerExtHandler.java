package com.ixrovia.control;

import android.os.Handler;
import android.os.Message;

final class RemoteFileExplorerExtHandler extends Handler {
	RemoteFileExplorerExtHandler () {
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		// 处理对方返回的数据
		if(msg.obj instanceof RemoteFileExplorerExt){
			((RemoteFileExplorerExt)msg.obj).handleMessage(msg);
		}
	}
}
