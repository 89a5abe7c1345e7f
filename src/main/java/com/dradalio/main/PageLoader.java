package com.dradalio.main;

/** Loader of the page of a WebActivity; the page loads in the WebView itself (setupContent). */
public class PageLoader {
	protected WebActivity activity;

	public PageLoader(WebActivity activity) {
		this.activity = activity;
	}
}
