/*
 * Fills LauncherTabBarController's five annotated fields from the tab bar view given to
 * ButterKnife.bind: the two tab buttons, their underline views and the connect button, each looked
 * up by id, with typed lookups also checking the view class and an error naming the field if one
 * is missing.
 */
package lv.dalrenix.remote.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.dalrenix.remote.R;

public class LauncherTabBarController_ViewBinding<T extends LauncherTabBarController> implements Unbinder {
    protected T target;

    public LauncherTabBarController_ViewBinding(T target, View source) {
        this.target = target;
        target.mWindowsBtn = Utils.findRequiredViewAsType(source, R.id.btn_windows, "field 'mWindowsBtn'", FrameLayout.class);
        target.mWindowsLine = Utils.findRequiredView(source, R.id.line_windows, "field 'mWindowsLine'");
        target.mAndroidBtn = Utils.findRequiredViewAsType(source, R.id.btn_android, "field 'mAndroidBtn'", FrameLayout.class);
        target.mAndroidLine = Utils.findRequiredView(source, R.id.line_android, "field 'mAndroidLine'");
        target.mConnectBtn = Utils.findRequiredViewAsType(source, R.id.button_onoff, "field 'mConnectBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // Repeated unbind calls do nothing; afterwards the controller's views are null and its
        // methods must not be called.
        if (target != null) {
            target.mWindowsBtn = null;
            target.mWindowsLine = null;
            target.mAndroidBtn = null;
            target.mAndroidLine = null;
            target.mConnectBtn = null;
            target = null;
        }
    }
}
