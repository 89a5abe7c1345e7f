package com.dradalio.main;

import android.view.MenuItem;

/** Menu "refresh" of the WebActivity: loads the page again. */
public class RefreshMenuListener implements MenuItem.OnMenuItemClickListener {
	private WebActivity activity;

	public RefreshMenuListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.webView.reload();
		return true;
	}
}
