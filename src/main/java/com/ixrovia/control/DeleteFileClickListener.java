package com.ixrovia.control;

import android.view.View;

import java.io.File;

final class DeleteFileClickListener implements View.OnClickListener {
	final LocalFileExplorer explorer;
	
	DeleteFileClickListener(LocalFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	@Override
	public final void onClick(View v) {
		File fileObj = new File(
				explorer.getEntryPath(explorer.selectedIndex));
		fileObj.delete();
		
		explorer.refresh();
	}
}
