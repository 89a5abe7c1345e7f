/*
 * On a ShortcutsListPath response, stores every ShortcutPath tag on the panel and posts a message
 * carrying the panel to ShortcutsPanel.uiHandler instead of refreshing directly. Any other command
 * is ignored.
 */
package app.TalviVo.main;

import android.os.Message;

final class ShortcutsResponseHandler implements CommandHandler {
	final ShortcutsPanel owner;

	ShortcutsResponseHandler(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void handle(String command, String xmlBody, byte[] rawData, int rawLength) {
		if (command.equals("ShortcutsListPath")) {
			this.owner.shortcutPaths = TagParser.extractAllTags(xmlBody, "ShortcutPath");
			Message msg = new Message();
			msg.what = 0;
			msg.obj = this.owner;
			ShortcutsPanel.uiHandler.sendMessage(msg);
		}
	}
}
