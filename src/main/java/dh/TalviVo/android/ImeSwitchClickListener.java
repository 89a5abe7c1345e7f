/*
 * Each click builds a fresh command with type TextInput and action SetIME and sends its XML
 * through the owner's connection.
 */
package dh.TalviVo.android;

import android.view.View;

import com.ixrovia.filetransfer.CommandMessage;

final class ImeSwitchClickListener implements View.OnClickListener {
	
	final RemoteMouseActivityA owner;
	
	ImeSwitchClickListener(RemoteMouseActivityA a) {
		owner = a;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// 切换输入法
		CommandMessage cmds = new CommandMessage();
		cmds.setType("TextInput");
		cmds.setAction("SetIME");
		owner.connection.send(cmds.toXml());
	}

}
