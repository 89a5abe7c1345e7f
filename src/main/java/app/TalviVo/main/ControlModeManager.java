/*
 * Lazily created singleton holding a control mode. setModeAndLevel stores the mode and routes the
 * level by it: mode 2 passes it to ActivityMenu, mode 1 stores it as MenuHelper's version, and
 * other modes drop it.
 */
package app.TalviVo.main;

import dh.TalviVo.android.ActivityMenu;

public final class ControlModeManager {
    private static ControlModeManager instance;
    public int screenWidth;
    public int screenHeight;

    private int mode = 0;

    private ControlModeManager() { }

    public static ControlModeManager getInstance() {
        if (null == instance) {
            instance = new ControlModeManager();
        }
        return instance;
    }

    public final void setModeAndLevel(int mode, int level) {
        this.mode = mode;
        if (2 == this.mode) {
            ActivityMenu.getInstance().setLevel(level);
        } else if (1 == this.mode) {
            MenuHelper.getInstance().version = level;
        }
    }

    public final int getMode() {
        return mode;
    }

    public final boolean isSupported() {
        // True for every mode except 1; in mode 1 a version of 20799 gives false and 20800 gives
        // true.
        return 1 != mode || MenuHelper.getInstance().version >= 20800;
    }
}
