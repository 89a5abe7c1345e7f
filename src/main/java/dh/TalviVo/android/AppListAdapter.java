/*
 * Supplies grid cells for the owner's app list. The count comes from the owner's appList, and each
 * cell is a TextView that shows the app's icon above its name.
 */
package dh.TalviVo.android;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class AppListAdapter extends BaseAdapter {
	final AppListView owner;

	private AppListAdapter(AppListView appListView) {
		super();
		this.owner = appListView;
	}

	AppListAdapter(AppListView appListView, byte b) {
		this(appListView);
	}

	@Override
	public final int getCount() {
		int arrayCount;
		// A null list, as before requestAppList or after cancelAppList, gives zero cells.
		if (this.owner.appList == null) {
			arrayCount = 0;
		} else { arrayCount = this.owner.appList.size(); }
		return arrayCount;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView appItemView;
		// A recycled convertView is cast back to TextView, because this adapter only ever creates
		// TextViews.
		if (convertView == null) {
			appItemView = new TextView(this.owner.container.getContext());
		} else appItemView = (TextView)convertView;

		if (this.owner.appList == null) {
			//nothing;
		} else {
			AppInfo appInfo = this.owner.appList.get(position);
			// The icon goes in the top slot so it sits above the text. setCompoundDrawables needs
			// bounds already set, and AppListCallback sets them to a sixth of the screen width.
			appItemView.setCompoundDrawables(null, appInfo.icon, null, null);
			appItemView.setGravity(Gravity.CENTER);
			appItemView.setSingleLine(true);
			appItemView.setText(appInfo.appName);
		}
		return appItemView;
	}
}
