package com.ixrovia.control;

import android.view.KeyEvent;
import android.view.View;

import app.keymap.KeyCodeTable;

final class BackButtonClickListener implements View.OnClickListener {
	final AndroidStandardButtonView buttonView;
	
	BackButtonClickListener(AndroidStandardButtonView buttonView) {
		this.buttonView = buttonView;
	}
	
	@Override
	public void onClick(View tv) {
		KeyCodeTable.reset();
		String keyName = KeyCodeTable.getKeyName(KeyEvent.KEYCODE_BACK);
		String cmd = "<DHCC_SIMPLE>" + keyName + 
				";PRESSDOWN" + ";0;0;" + "</DHCC_SIMPLE>";
		buttonView.connection.send(cmd);
		cmd = "<DHCC_SIMPLE>" + keyName + 
				";PRESSUP" + ";0;0;" + "</DHCC_SIMPLE>";
		buttonView.connection.send(cmd);
	}
}
