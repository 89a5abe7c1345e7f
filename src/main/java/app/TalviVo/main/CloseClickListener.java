/*
 * Closes the remote visual screen on any tap by calling finish on the owning RemoteVisualActivity.
 */
package app.TalviVo.main;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final RemoteVisualActivity owner;

	CloseClickListener(RemoteVisualActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		this.owner.finish();
	}
}
