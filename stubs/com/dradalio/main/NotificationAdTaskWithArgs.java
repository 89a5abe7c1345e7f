/*
 * Stand-in for the ad SDK's notification ads with a frequency and a network choice (fetched from its ad server,
 * an outside service that can't be had here): there are none to show, so the task only logs that it ran.
 */
package com.dradalio.main;

import android.content.Context;

public class NotificationAdTaskWithArgs implements Runnable {

	public NotificationAdTaskWithArgs(AppConnect connect, Context context, int frequencyOfDot, boolean isnet) {
	}

	@Override
	public void run() {
		Logger.logInfo();
	}
}
