package com.ixrovia.control;

import android.os.Handler;
import android.os.Message;

final class LocalFileExplorerHandler extends Handler {
	LocalFileExplorerHandler () {
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if(msg.obj instanceof LocalFileExplorer){
			((LocalFileExplorer)msg.obj).handleProgress(msg);
		}
	}
}
