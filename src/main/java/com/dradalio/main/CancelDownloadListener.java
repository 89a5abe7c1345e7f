package com.dradalio.main;

import android.content.DialogInterface;

/** "Cancel download": the SDK's download stops and the prompt closes. */
public class CancelDownloadListener implements DialogInterface.OnClickListener {
	private DownManagement management;

	public CancelDownloadListener(DownManagement management) {
		this.management = management;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownloadManager.downloading = false;
		management.finish();
	}
}
