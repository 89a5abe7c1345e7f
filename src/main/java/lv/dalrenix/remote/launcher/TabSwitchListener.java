/*
 * A single-method callback for tab switches, which LauncherRefreshListener implements.
 */
package lv.dalrenix.remote.launcher;

public interface TabSwitchListener {
    void onTabSwitched();
}
