/*
 * Asks FileSender to open, over the panel's connection, the path at the panel's selectedIndex,
 * which ShortcutItemClickListener sets before the action menu appears.
 */
package app.TalviVo.main;

import android.view.View;

import com.ixrovia.filetransfer.FileSender;

final class RunShortcutClickListener implements View.OnClickListener {
	final ShortcutsPanel owner;

	RunShortcutClickListener(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View view) {
		FileSender.requestOpenFile(this.owner.connection,
				this.owner.listView.getPath(this.owner.selectedIndex));
	}
}
