package com.ixrovia.control;

import android.content.DialogInterface;

final class LocalFileMenuClickListener implements DialogInterface.OnClickListener {
	final LocalFileItemClickListener parent;
	
	LocalFileMenuClickListener(LocalFileItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		parent.explorer.menuListeners[arg1].onClick(null);
	}
}
