/*
 * Click handler that sends a menu key press to the remote side through the popup's controller.
 */
package dh.TalviVo.android;

import android.view.KeyEvent;
import android.view.View;

import app.keymap.KeyCodeTable;

final class MenuKeyClickListener implements View.OnClickListener {
	final ControlPopup popup;
	MenuKeyClickListener(ControlPopup controlPopup) {
		this.popup = controlPopup;
	}
	
	public final void onClick(View v) {
		KeyCodeTable.getInstance();
		String keycode = KeyCodeTable.getKeyCode(KeyEvent.KEYCODE_MENU);
		// One press takes two messages, PRESSDOWN and then PRESSUP, each wrapped in DHCC_SIMPLE
		// tags.
		this.popup.controller.send(
				"<DHCC_SIMPLE>" + keycode + ";PRESSDOWN;0;0;</DHCC_SIMPLE>");
		this.popup.controller.send(
				"<DHCC_SIMPLE>" + keycode + ";PRESSUP;0;0;</DHCC_SIMPLE>");
	}
}
