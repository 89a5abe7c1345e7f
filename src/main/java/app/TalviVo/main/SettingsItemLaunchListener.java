/*
 * Opens the activity that belongs to the tapped row of a settings list.
 */
package app.TalviVo.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.joanzapata.android.QuickAdapter;

final class SettingsItemLaunchListener implements OnItemClickListener {
	final MainSettingActivity activity;
	final QuickAdapter adapter;

	SettingsItemLaunchListener(MainSettingActivity activity, QuickAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The adapter must hold SettingItem objects, or this cast throws.
		SettingItem item = (SettingItem) adapter.getItem(pos);
		Intent launchIntent = new Intent(activity, item.activity);
		// The boolean extra tells the started activity that the settings list opened it.
		launchIntent.putExtra("toSetting", true);
		activity.startActivity(launchIntent);
	}
}
