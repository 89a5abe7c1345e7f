/*
 * Sends one remote right click as a press-down then press-up message pair, after first resetting
 * the owner's volume-hide countdown.
 */
package app.TalviVo.main;

import android.view.View;

final class RightButtonClickListener implements View.OnClickListener {
	final RemoteVisualActivity owner;

	RightButtonClickListener(RemoteVisualActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		owner.resetVolumeHideCountdown();
		owner.remoteConnection
				.send("<DHCC_SIMPLE>rbutton;PRESSDOWN;0;0;</DHCC_SIMPLE>");
		owner.remoteConnection
				.send("<DHCC_SIMPLE>rbutton;PRESSUP;0;0;</DHCC_SIMPLE>");
	}
}
