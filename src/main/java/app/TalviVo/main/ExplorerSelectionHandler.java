package app.TalviVo.main;

import android.text.TextUtils;

import com.ixrovia.control.NamePairListener;
import com.ixrovia.filetransfer.CommandMessage;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adds the path chosen in the explorer dialog as a shortcut, then dismisses the dialog.
 */
final class ExplorerSelectionHandler implements NamePairListener {
	final ShortcutsPanel owner;

	ExplorerSelectionHandler(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onPairSelected(String title, String path) {
		// The list may still be null if no shortcut list has been set yet.
		if (this.owner.shortcutPaths == null) {
			this.owner.shortcutPaths = new ArrayList<>();
		}

		boolean existing = false;

		for (Iterator<String> iterator = this.owner.shortcutPaths.iterator(); iterator
				.hasNext();) {
			String candidate = iterator.next();
			if (candidate.equals(path)) {
				existing = true;
				break;
			}
		}

		// A duplicate path is skipped entirely: no local entry and no ShortcutsAdd command. The
		// dialog closes either way.
		if (!existing) {
			this.owner.shortcutPaths.add(path);
			this.owner.listView.setPaths(this.owner.shortcutPaths);
			String command = CommandMessage.buildCommand("ShortcutsAdd",
					"ShortcutsListPath", "<Path>" + TextUtils.htmlEncode(path) + "</Path>", 0);
			this.owner.connection.send(command);
		}

		this.owner.dialog.dismiss();
	}
}
