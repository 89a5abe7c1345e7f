package app.TalviVo.main;

import android.view.View;

// Closes the button editor without saving.
final class CancelButtonClickListener implements View.OnClickListener {
	final SettingActivityButton activity;

	CancelButtonClickListener(SettingActivityButton activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
