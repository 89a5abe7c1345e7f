package dh.TalviVo.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class MouseConfigPrefs {

    private static MouseConfigPrefs instance;

    private MouseSettingsListener listener;
    
    private SharedPreferences prefs;
    
    private MouseConfigPrefs() {}
    
    public final void saveMouseSpeed(int sp) {
        SharedPreferences.Editor se = prefs.edit();
        se.putInt("MouseSpeed", sp);
        se.commit();
        if (null != listener) listener.onSpeedChanged(sp);
    }
    
    public final int getMouseSpeed() {
        return prefs.getInt("MouseSpeed", 50);
    }
    
    public final void saveMouseShape(int shape) {
        SharedPreferences.Editor se = prefs.edit();
        se.putInt("MouseShape", shape);
        se.commit();
        if (null != listener) listener.onShapeChanged(shape);
    }
    
    public final int getMouseShape() {
        return prefs.getInt("MouseShape", 0);
    }
    
    public final void init(Context c) {
        if (null == prefs) {
            prefs = c.getSharedPreferences(
                "RemoteMouseConfigAndroid", 
                Context.MODE_PRIVATE
            );
        }
    }

    public static MouseConfigPrefs getInstance() {
        if (instance == null) {
            instance = new MouseConfigPrefs();
        }
        return instance;
    }

    
    public final void setListener(MouseSettingsListener ml) {
        listener = ml;
    }
    
}
