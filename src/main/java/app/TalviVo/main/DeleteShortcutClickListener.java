package app.TalviVo.main;

import android.text.TextUtils;
import android.view.View;

import com.ixrovia.filetransfer.CommandMessage;

import java.util.Iterator;

/**
 * Deletes the shortcut at the owner's selected index from the local list and asks the remote side
 * to delete it too.
 */
final class DeleteShortcutClickListener implements View.OnClickListener {
	final ShortcutsPanel owner;

	DeleteShortcutClickListener(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View view) {
		String path = this.owner.listView.getPath(this.owner.selectedIndex);
		if (this.owner.shortcutPaths != null) {
			for (Iterator<String> iterator = this.owner.shortcutPaths.iterator(); iterator
					.hasNext();) {
				String existing = iterator.next();
				if (existing.equals(path)) {
					// Removing through the list while iterating works only because the loop breaks
					// right after; another iterator call would throw
					// ConcurrentModificationException.
					this.owner.shortcutPaths.remove(existing);
					this.owner.listView.setPaths(this.owner.shortcutPaths);
					break;
				}
			}

			// The delete is sent whenever the list exists. The path is HTML-encoded so it stays
			// well-formed inside the Path element.
			String command = CommandMessage
					.buildCommand("ShortcutsDelete", "ShortcutPath", "<Path>"
							+ TextUtils.htmlEncode(path) + "</Path>", 0);
			this.owner.connection.send(command);
		}
	}
}
