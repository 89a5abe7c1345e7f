package com.dradalio.main;

import android.webkit.WebChromeClient;

/** Chrome client of the WebActivity: the page's JavaScript dialogs and progress, as the WebView does them. */
public class JuZiChromeClient extends WebChromeClient {
	protected WebActivity activity;

	public JuZiChromeClient(WebActivity activity) {
		this.activity = activity;
	}
}
