package com.ixrovia.control;

import android.content.DialogInterface;

final class LocalFileMenuClickListener implements DialogInterface.OnClickListener {
	final LocalFileItemClickListener parent;
	
	LocalFileMenuClickListener(LocalFileItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.explorer.menuListeners[which].onClick(null);
	}
}
