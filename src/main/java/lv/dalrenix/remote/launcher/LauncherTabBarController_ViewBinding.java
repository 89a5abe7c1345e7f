package lv.dalrenix.remote.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherTabBarController_ViewBinding<T extends LauncherTabBarController> implements Unbinder {
    protected T target;

    public LauncherTabBarController_ViewBinding(T target, View source) {
        this.target = target;
        target.mWindowsBtn = Utils.findRequiredViewAsType(source, 2131427467, "field 'mWindowsBtn'", FrameLayout.class);
        target.mWindowsLine = Utils.findRequiredView(source, 2131427468, "field 'mWindowsLine'");
        target.mAndroidBtn = Utils.findRequiredViewAsType(source, 2131427469, "field 'mAndroidBtn'", FrameLayout.class);
        target.mAndroidLine = Utils.findRequiredView(source, 2131427470, "field 'mAndroidLine'");
        target.mConnectBtn = Utils.findRequiredViewAsType(source, 2131427471, "field 'mConnectBtn'", Button.class);
    }

    @Override
    public void unbind() {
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
