/*
 * Keeps the tab bar in step with the launcher pager. When a page is selected, page 1 selects the
 * Android tab and every other position selects the Windows tab.
 */
package lv.dalrenix.remote.launcher;

import android.support.v4.view.ViewPager;

final class LauncherPageChangeListener implements ViewPager.OnPageChangeListener {
    final LauncherActivity activity;

    LauncherPageChangeListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Position 0, and any position above 1, falls through to the Windows tab.
        if (1 == position)
            this.activity.tabBarController.selectAndroidTab();
        else
            this.activity.tabBarController.selectWindowsTab();
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
