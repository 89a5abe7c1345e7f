/*
 * Wires LauncherActivity's three annotated view fields from the inflated layout: the constructor
 * looks up the toolbar, tab bar and pager by id, failing if a required view is missing or of the
 * wrong type, and unbind clears them along with the target so a second unbind does nothing.
 */
package lv.dalrenix.remote.launcher;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.dalrenix.remote.R;

public class LauncherActivity_ViewBinding<T extends LauncherActivity> implements Unbinder {
    protected T target;

    public LauncherActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabBar = Utils.findRequiredView(source, R.id.tab_bar, "field 'mTabBar'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", LauncherViewPager.class);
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
