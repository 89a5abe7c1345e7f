/*
 * Handler that calls refreshList on a ShortcutsPanel carried in the message's obj; a message with
 * any other obj gets only the base handling.
 */
package app.TalviVo.main;

import android.os.Handler;
import android.os.Message;

final class UiMessageHandler extends Handler {
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.obj instanceof ShortcutsPanel)
		{
			((ShortcutsPanel) message.obj).refreshList();
		}
	}
}
