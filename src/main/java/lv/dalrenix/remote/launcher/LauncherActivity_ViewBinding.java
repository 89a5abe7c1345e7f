package lv.dalrenix.remote.launcher;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding<T extends LauncherActivity> implements Unbinder {
    protected T target;

    public LauncherActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, 2131427606, "field 'mToolbar'", Toolbar.class);
        target.mTabBar = Utils.findRequiredView(source, 2131427416, "field 'mTabBar'");
        target.mViewPager = Utils.findRequiredViewAsType(source, 2131427417, "field 'mViewPager'", LauncherViewPager.class);
    }

    @Override
    public void unbind() {
        if (target != null) {
            target.mToolbar = null;
            target.mTabBar = null;
            target.mViewPager = null;
            target = null;
        }
    }
}
