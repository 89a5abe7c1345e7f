package com.dradalio.main;

import android.content.Context;

/**
 * Downloads of the SDK's pages. The offer wall hands each download to the system (JuZiDownloadListener), so the
 * SDK runs none of its own: downloading stays false.
 */
public class DownloadManager {
	public static boolean downloading = false;

	protected Context context;

	public DownloadManager(Context context) {
		this.context = context;
	}
}
