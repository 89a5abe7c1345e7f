/*
 * Shows the explorerLoading view of RemoteShortcutsActivity when onStart fires, and sets it to
 * GONE when onStop fires, so the hidden view also takes no layout space.
 */
package app.TalviVo.main;

import android.view.View;

import com.ixrovia.control.StartStopListener;

final class DesktopVisibilityListener implements StartStopListener {
	final RemoteShortcutsActivity owner;

	DesktopVisibilityListener(RemoteShortcutsActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onStart() {
		this.owner.explorerLoading.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onStop() {
		this.owner.explorerLoading.setVisibility(View.GONE);
	}
}
