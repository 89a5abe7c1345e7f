/*
 * Shows the extLoading view of RemoteShortcutsActivity when onResume fires, and sets it to GONE
 * when onPause fires, so the hidden view takes no layout space.
 */
package app.TalviVo.main;

import android.view.View;

import com.ixrovia.control.LifecycleListener;

final class StartMenuVisibilityListener implements LifecycleListener {
	final RemoteShortcutsActivity owner;

	StartMenuVisibilityListener(RemoteShortcutsActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onResume() {
		this.owner.extLoading.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPause() {
		this.owner.extLoading.setVisibility(View.GONE);
	}
}
