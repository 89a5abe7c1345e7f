/*
 * Binds each SettingItem to a list_item_entry row, setting its title on item_title and its
 * titleResId on item_icon; every item must be a SettingItem for the cast in convert to succeed.
 */
package app.TalviVo.main;

import android.content.Context;

import com.joanzapata.android.QuickAdapter;
import com.joanzapata.android.BaseAdapterHelper;

import java.util.List;

final class SettingsAdapter extends QuickAdapter {
	public SettingsAdapter(Context context, List<SettingItem> allModels) {
		super(context, R.layout.list_item_entry, allModels);
	}

	@Override
	protected final void convert(BaseAdapterHelper vh, Object data) {
		SettingItem item = (SettingItem) data;
		vh.setText(R.id.item_title, item.title);
		vh.setImageResource(R.id.item_icon, item.titleResId);
	}
}
