package com.dradalio.main;

import android.view.MenuItem;

/** Menu "refresh" of the WebActivity: loads the page again. */
public class RefreshClickListener2 implements MenuItem.OnMenuItemClickListener {
	private WebActivity activity;

	public RefreshClickListener2(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.webView.reload();
		return true;
	}
}
