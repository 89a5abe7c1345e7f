package com.dradalio.main;

import android.content.DialogInterface;

/** "Continue download": the download goes on (the system runs it), the prompt closes. */
public class ContinueDownloadListener implements DialogInterface.OnClickListener {
	private DownManagement management;

	public ContinueDownloadListener(DownManagement management) {
		this.management = management;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		management.finish();
	}
}
