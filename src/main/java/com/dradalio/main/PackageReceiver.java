package com.dradalio.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Notes that an app was installed (an offer may be done): WebActivity then reloads the offer wall. */
public class PackageReceiver extends BroadcastReceiver {
	public static boolean packageChanged = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
			packageChanged = true;
		}
	}
}
