package com.ixrovia.control;

import android.view.View;

final class SendFileClickListener implements View.OnClickListener {
	final LocalFileExplorer explorer;
	
	SendFileClickListener(LocalFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	@Override
	public final void onClick(View v) {
		explorer.sendSelectedFile();
	}
}
