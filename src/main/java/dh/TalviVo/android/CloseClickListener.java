/*
 * Click handler that finishes the activity behind its ControlPopup.
 */
package dh.TalviVo.android;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final ControlPopup popup;
	CloseClickListener(ControlPopup popup) {
		this.popup = popup;
	}
	
	public final void onClick(View v) {
		this.popup.activity.finish();
	}
}
