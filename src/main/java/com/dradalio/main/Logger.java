package com.dradalio.main;

import android.util.Log;

/**
 * Debug log of the SDK. The callers build their message apart, so each line names the place that logged it; every
 * line is also kept in logText, which WriteLog saves to a file.
 */
public class Logger {
	private static final String TAG = "JuZi";

	public static String logText = "";

	public static void debug() {
		logDebug();
	}

	public static void info() {
		logInfo();
	}

	public static void logDebug() {
		Log.d(TAG, caller());
		append("D " + caller());
	}

	public static void logInfo() {
		Log.i(TAG, caller());
		append("I " + caller());
	}

	public static void error(Exception e) {
		logError(e);
	}

	public static void logError(Exception e) {
		Log.e(TAG, caller(), e);
		append("E " + caller() + ": " + e);
	}

	private static synchronized void append(String line) {
		logText = logText + line + "\n";
	}

	// the first stack frame outside this class
	private static String caller() {
		for (StackTraceElement element : new Throwable().getStackTrace()) {
			if (!element.getClassName().equals(Logger.class.getName())) {
				return element.toString();
			}
		}
		return "";
	}
}
