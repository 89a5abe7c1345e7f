package com.dradalio.main;

import android.app.Activity;
import android.content.Context;

/**
 * Settings of the SDK. serverUrl is the ad, points and goods server: the setting "ads.server" (a system property,
 * e.g. -Dads.server=http://127.0.0.1:13796); by default this machine, where the stand-in AdServer serves.
 */
public class AppConfig {
	public static String serverUrl = System.getProperty("ads.server", "http://127.0.0.1:13796");
	public static String serverPath = "/api";
	public static String wallPath = "/wall";
	public static String fullAdSwitch = "false";
	public static String appId;
	public static String appListId;
	public static String marketListId;
	public static AppStorage storage;
	public static int resultCode = Activity.RESULT_OK;

	public AppConfig(Context context) {
		appId = AppConnect.appid_a;
		appListId = AppConnect.appid_a;
		marketListId = AppConnect.marketid_a;
		storage = new AppStorage(context);
	}

	public void release() {
		storage = null;
	}
}
