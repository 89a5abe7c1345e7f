package app.TalviVo.main;

import android.content.Context;

import com.common.adapter.ItemListAdapter;
import com.common.adapter.ItemViewHolder;

import java.util.List;

final class SettingsAdapter extends ItemListAdapter {
	public SettingsAdapter(Context context, List<SettingItem> allModels) {
		super(context, R.layout.list_item_entry, allModels);
	}

	@Override
	protected final void bindItem(ItemViewHolder vh, Object data) {
		SettingItem item = (SettingItem) data;
		vh.setText(R.id.item_title, item.title);
		vh.setImageResource(R.id.item_icon, item.titleResId);
	}
}
