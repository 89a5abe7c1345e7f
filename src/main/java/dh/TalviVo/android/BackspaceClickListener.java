/*
 * Sends one delete-key press to the remote side as two framed messages, press-down then press-up,
 * through the owner's connection.
 */
package dh.TalviVo.android;

import android.view.KeyEvent;
import android.view.View;

import app.keymap.KeyCodeTable;

final class BackspaceClickListener implements View.OnClickListener {
	
	final RemoteMouseActivityA owner;
	
	BackspaceClickListener(RemoteMouseActivityA a) {
		owner = a;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// 按下删除键
		int key = KeyEvent.KEYCODE_DEL;
		// Both messages reuse this one looked-up string, so the down and up always name the same
		// key.
		String senMsg = KeyCodeTable.getInstance().getKeyString(key);
		// Down
		owner.connection.send("<DHCC_SIMPLE>" + senMsg
				+ ";PRESSDOWN;0;0;</DHCC_SIMPLE>");
		// Up
		owner.connection.send("<DHCC_SIMPLE>" + senMsg
				+ ";PRESSUP;0;0;</DHCC_SIMPLE>");
	}
}
