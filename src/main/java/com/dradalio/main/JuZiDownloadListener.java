package com.dradalio.main;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A download that a page starts (an offer's app) goes to the system, which downloads and installs it. */
public class JuZiDownloadListener implements DownloadListener {
	private WebActivity activity;

	public JuZiDownloadListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			Logger.error(e);
		}
	}
}
