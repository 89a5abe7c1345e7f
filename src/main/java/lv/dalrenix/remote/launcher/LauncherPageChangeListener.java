package lv.dalrenix.remote.launcher;

import android.support.v4.view.df;

final class LauncherPageChangeListener implements df {
    final LauncherActivity activity;

    LauncherPageChangeListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
        if (1 == position)
            this.activity.tabBarController.selectAndroidTab();
        else
            this.activity.tabBarController.selectWindowsTab();
    }

    @Override
    public final void a(int position, float offset) {
    }

    @Override
    public final void b(int state) {
    }
}
