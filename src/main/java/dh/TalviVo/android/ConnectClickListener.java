/*
 * Click handler that opens the connection dialog over the popup's activity, using the shared key
 * code table.
 */
package dh.TalviVo.android;

import android.view.View;

import app.TalviVo.main.ConnectionDialog;
import app.keymap.KeyCodeTable;

final class ConnectClickListener implements View.OnClickListener {
	final ControlPopup popup;
	ConnectClickListener(ControlPopup controlPopup) {
		this.popup = controlPopup;
	}
	
	public final void onClick(View v) {
		ConnectionDialog.show(this.popup.activity,
			KeyCodeTable.getInstance());
		// The popup is dismissed after the dialog is shown.
		this.popup.dismiss();
	}
}
