/*
 * Activity that closes at once when DownloadManager reports a download in progress; otherwise it
 * shows a dialog asking whether to continue, whose buttons are handled by listeners given this
 * activity.
 */
package com.dradalio.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;

public class DownManagement extends Activity {
	DownloadManager downloader;
	Dialog dialog;

	// Creates the shared package receiver if missing; it is not registered here.
	static void preparePackageReceiver(DownManagement management) {
		try {
			if (AppConnect.packageReceiver == null) {
				AppConnect.packageReceiver = new PackageReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addDataScheme("package");
				filter.addAction("android.intent.action.PACKAGE_ADDED");
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each new activity instance starts with a null field, so a DownloadManager is made here
		// on every creation.
		if (downloader == null) {
			downloader = new DownloadManager(this);
		}
		if (DownloadManager.downloading) {
			finish();
		} else {
			dialog = new AlertDialog.Builder(this).setMessage("是否继续下载").setPositiveButton("继续下载",
					new ContinueDownloadListener(this))
					.setNegativeButton("取消下载", new CancelDownloadListener(this))
					.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing a still-visible dialog before the activity goes away avoids a leaked window.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

}
