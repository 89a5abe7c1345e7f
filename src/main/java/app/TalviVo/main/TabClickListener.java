/*
 * Tap handler for one tab header: it moves the pager to the index given at construction, so a
 * listener built with 2 selects the third page.
 */
package app.TalviVo.main;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
	final RemoteShortcutsActivity owner;
	private int index = 0;

	public TabClickListener(RemoteShortcutsActivity activity, int index) {
		this.owner = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View view) {
		this.owner.pager.setCurrentItem(this.index);
	}
}
