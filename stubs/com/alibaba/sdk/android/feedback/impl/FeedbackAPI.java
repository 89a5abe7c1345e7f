/*
 * Stand-in for the user-feedback SDK (com.alibaba.sdk.android.feedback.impl.FeedbackAPI; the SDK and its feedback
 * service are outside code that can't be had here). It opens no screen and sends nothing: it keeps the app key it
 * is given and writes each call to the log, so that the app's own code runs unchanged.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class FeedbackAPI {
    private static final String TAG = "FeedbackAPI";

    private static String appKey;

    private FeedbackAPI() {
    }

    public static void initAnnoy(Application application, String key) {
        appKey = key;
        Log.d(TAG, "init " + key);
    }

    public static void setUICustomInfo(Map<String, String> info) {
        Log.d(TAG, "ui " + info);
    }

    public static void setCustomContact(String contact, boolean hidden) {
        Log.d(TAG, "contact '" + contact + "' hidden " + hidden);
    }

    public static void openFeedbackActivity(Activity activity) {
        Log.d(TAG, "feedback asked from " + activity.getClass().getSimpleName() + " (app key " + appKey + ")");
    }
}
