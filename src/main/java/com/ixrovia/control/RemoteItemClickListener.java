package com.ixrovia.control;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class RemoteItemClickListener implements AdapterView.OnItemClickListener {

	final RemoteFileExplorer explorer;

	RemoteItemClickListener(RemoteFileExplorer explorer) {
		this.explorer = explorer;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ArrayList<FileEntry> entries = explorer.getEntries();
		// Clicks on an empty or unloaded list are ignored.
		if (entries != null && 0 != entries.size()) {
			// Stored for RemoteItemDialogListener, which builds its path from this entry.
			explorer.selectedEntry = explorer.getEntry(position);
			// （打开）文件夹
			if (explorer.selectedEntry.directory) {
				String newPath = FileExplorerView.joinPath(explorer.getCurrentPath(),
						explorer.selectedEntry.name);
				// The refresh sends the remote list request. Listeners get the path without
				// drive-prefix stripping.
				explorer.setPath(newPath, true);
				if (explorer.pathChangeListener != null)
					explorer.pathChangeListener.onPathChanged(newPath);
			}
			else if (explorer.openListener != null) {
				String fullPath = FileExplorerView.joinPath(explorer.getCurrentPath(),
						explorer.selectedEntry.name);
				// Drive fix as in refresh, e.g. "/C:/a.txt" becomes "C:/a.txt". The name stays
				// unchanged.
				if (fullPath.length() > 2 && ':' == fullPath.charAt(2))
					fullPath = fullPath.substring(1);
				explorer.openListener.onPairSelected(
						explorer.selectedEntry.name, fullPath);
			} else
				new AlertDialog.Builder(explorer.getContext())
						.setTitle(explorer.selectedEntry.name)
						.setItems(explorer.menuItems,
								new RemoteItemDialogListener(this)).show();
		}
	}
}
