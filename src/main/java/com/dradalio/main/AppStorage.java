package com.dradalio.main;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

/** The device id that the SDK sends to its server, and where it keeps its files. */
public class AppStorage {
	public String imei;

	public AppStorage(Context context) {
		imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getExternalPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static String getRootDir() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return getExternalPath();
		}
		return Environment.getDataDirectory().getPath();
	}
}
