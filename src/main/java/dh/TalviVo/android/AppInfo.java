/*
 * Holds one list entry's icon, display name and package name, with its owning AppListView.
 */
package dh.TalviVo.android;

import android.graphics.drawable.Drawable;

final class AppInfo {
	public Drawable icon;
	public String appName;
	public String packageName;
	
	final AppListView owner;	
	private AppInfo(AppListView appListView) {
		super();
		this.owner = appListView;
	}

	/**
	 * The byte argument is ignored; it only gives this constructor a distinct signature.
	 */
	AppInfo(AppListView appListView, byte b) {
		this(appListView);
	}
}
