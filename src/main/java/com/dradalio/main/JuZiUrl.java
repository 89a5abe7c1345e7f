package com.dradalio.main;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The offer wall page's bridge to the SDK ("juziwall"). getDowned tells the page which of its offers the SDK has
 * downloaded: it keeps no downloads of its own (they go to the system, see JuZiDownloadListener), so none.
 */
public class JuZiUrl {
	protected WebView webView;
	protected WebActivity activity;
	protected DownloadManager downloader;
	protected String url;

	public JuZiUrl(WebView webView, WebActivity activity, DownloadManager downloader, String url) {
		this.webView = webView;
		this.activity = activity;
		this.downloader = downloader;
		this.url = url;
	}

	@JavascriptInterface
	public String getDowned() {
		return "";
	}
}
