/*
 * Tap handler that calls showExplorer on the owning ShortcutsPanel, ignoring the tapped view.
 */
package app.TalviVo.main;

import android.view.View;

final class OpenExplorerClickListener implements View.OnClickListener {
	final ShortcutsPanel owner;

	OpenExplorerClickListener(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View view) {
		this.owner.showExplorer();
	}
}
