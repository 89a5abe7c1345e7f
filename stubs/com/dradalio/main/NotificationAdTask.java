/*
 * Stand-in for the ad SDK's notification ads (fetched from its ad server, an outside service that can't be had
 * here): there are none to show, so the task only logs that it ran.
 */
package com.dradalio.main;

import android.content.Context;

public class NotificationAdTask implements Runnable {

	public NotificationAdTask(AppConnect connect, Context context) {
	}

	@Override
	public void run() {
		Logger.logInfo();
	}
}
