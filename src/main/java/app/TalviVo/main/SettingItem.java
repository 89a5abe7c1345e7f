/*
 * Pairs a settings title, as a resource id and as text, with the activity class it opens.
 */
package app.TalviVo.main;

final class SettingItem {
	String title;
	int titleResId;
	Class<?> activity;

	public SettingItem(int titleResId, String title, Class<?> activity) {
		this.titleResId = titleResId;
		this.title = title;
		this.activity = activity;
	}
}
