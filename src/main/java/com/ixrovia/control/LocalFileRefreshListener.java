package com.ixrovia.control;

import android.view.View;

final class LocalFileRefreshListener implements View.OnClickListener {
	final LocalFileExplorer explorer;
	
	LocalFileRefreshListener(LocalFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	@Override
	public final void onClick(View v) {
		explorer.refreshListing();
	}
}
