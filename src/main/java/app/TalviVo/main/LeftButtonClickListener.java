/*
 * Sends one remote left click as a press-down then press-up message pair over remoteConnection.
 */
package app.TalviVo.main;

import android.view.View;

final class LeftButtonClickListener implements View.OnClickListener {
	final RemoteVisualActivity owner;

	LeftButtonClickListener(RemoteVisualActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onClick(View view) {
		// The volume-hide countdown is reset first, so a click also keeps the volume control up
		// longer.
		this.owner.resetVolumeHideCountdown();
		this.owner.remoteConnection
				.send("<DHCC_SIMPLE>lbutton;PRESSDOWN;0;0;</DHCC_SIMPLE>");
		this.owner.remoteConnection
				.send("<DHCC_SIMPLE>lbutton;PRESSUP;0;0;</DHCC_SIMPLE>");
	}
}
