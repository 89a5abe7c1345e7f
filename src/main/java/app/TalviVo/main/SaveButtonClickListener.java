package app.TalviVo.main;

import android.view.View;

// Saves the name and the keys chosen in the button editor, then closes it.
final class SaveButtonClickListener implements View.OnClickListener {
	final SettingActivityButton activity;

	SaveButtonClickListener(SettingActivityButton activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		ButtonSetting button = SettingActivityButton.buttonData;
		if (activity.enabled) {
			button.setName(activity.nameEdit.getText().toString());
		}
		for (int k = 0; k < button.getCount(); k++) {
			// entry 0 is the empty key, entry p the key p-1 of the key map
			int position = activity.spinners[k].getSelectedItemPosition();
			button.setItem(position > 0 ? SettingActivityButton.keyMapper.vkAt(position - 1) : null, k);
		}
		button.save();
		activity.finish();
	}
}
