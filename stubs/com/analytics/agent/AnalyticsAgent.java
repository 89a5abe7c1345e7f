/*
 * Stand-in for the usage-analytics SDK that the app reports page visits and events to (the real SDK and its
 * collection server are outside code that can't be had here). It keeps nothing and sends nothing: it only writes
 * each call to the log, so that the app's own code runs unchanged.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public final class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";

    private AnalyticsAgent() {
    }

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String event) {
        Log.d(TAG, "event " + event);
    }
}
