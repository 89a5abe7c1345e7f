/*
 * Connects the TabSwitchListener callback to the activity, so that each tab switch refreshes the
 * tabs.
 */
package lv.dalrenix.remote.launcher;

final class LauncherRefreshListener implements TabSwitchListener {
    final LauncherActivity activity;

    LauncherRefreshListener(LauncherActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onTabSwitched()
    {
        this.activity.refreshTabs();
    }
}
