/*
 * Stand-in for the ad SDK's banner controller (AdView) and its ad server (outside services that can't be had
 * here): it has no banners to show, so a banner stays empty; the calls are only logged.
 */
package com.dradalio.main;

import android.content.Context;

public class AdController {
	static int playTime;

	public AdController(Context context) {
		Logger.logInfo();
	}

	public static void resume() {
		Logger.logDebug();
	}

	public static void stop() {
		Logger.logDebug();
	}

	public static void destroy() {
		Logger.logDebug();
	}

	public static void setPlayTime(int time) {
		playTime = time;
	}
}
