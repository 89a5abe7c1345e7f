/*
 * Opens the visual settings screen through RemoteVisualSettingActivity.launch, passing the owning
 * activity and its resultCallback.
 */
package app.TalviVo.main;

import android.view.View;

final class VisualSettingsClickListener implements View.OnClickListener {
	final RemoteVisualActivity owner;

	VisualSettingsClickListener(RemoteVisualActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		RemoteVisualSettingActivity.launch(this.owner,
				this.owner.resultCallback);
	}
}
