/*
 * On each refresh call, shows the held activity's menu, but only while its menuShown flag is
 * false.
 */
package app.TalviVo.main;

final class MediaRefreshCallback implements ConfigRefreshable {
	final RemoteMediaActivity activity;

	MediaRefreshCallback(RemoteMediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void refresh() {
		if (!activity.menuShown) {
			activity.showMenu();
		}
	}
}
