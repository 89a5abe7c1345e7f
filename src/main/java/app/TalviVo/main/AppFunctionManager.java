/*
 * Holds a lazily created single instance and a static helper that records a saved flag in a
 * preferences file.
 */
package app.TalviVo.main;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppFunctionManager {
    private static final String[] saveKeys = {"AppFunctionsSaveKey0", "AppFunctionsSaveKey1"};
    private static AppFunctionManager instance;

    private AppFunctionManager() {
    }

    public static AppFunctionManager getInstance() {
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null) {
            instance = new AppFunctionManager();
        }
        return instance;
    }

    public static void markSaved(Context context) {
        // Mode 0 keeps the preference file private to the app, and commit writes the value before
        // returning.
        SharedPreferences.Editor editor = context.getSharedPreferences("AppFunctionManagerPrefFile", 0).edit();
        editor.putBoolean(saveKeys[0], true);
        editor.commit();
    }
}
