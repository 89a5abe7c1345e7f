/*
 * Opens the visual touch settings screen from the popup's activity when the settings button is
 * tapped.
 */
package dh.TalviVo.android;

import android.content.Intent;
import android.view.View;

final class VisualTouchSettingsClickListener implements View.OnClickListener {
	final ControlPopup popup;
	VisualTouchSettingsClickListener(ControlPopup popup) {
		this.popup = popup;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(
				this.popup.activity,
				RemoteVisualTouchSettingActivity.class);
		this.popup.activity.startActivity(intent);
	}

}
