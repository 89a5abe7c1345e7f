package com.ixrovia.control;

import android.view.View;

final class LocalMenuListener1 implements View.OnClickListener {
	final LocalFileExplorer explorer;
	
	LocalMenuListener1(LocalFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	@Override
	public final void onClick(View v) {
		explorer.sendSelectedFile();
	}
}
