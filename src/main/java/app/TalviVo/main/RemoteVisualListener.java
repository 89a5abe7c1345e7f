/*
 * Routes value events to RemoteVisualActivity: a changed value sets the mode on mTouchModeInject,
 * and a selected value sets mDecoder's audio volume.
 */
package app.TalviVo.main;

final class RemoteVisualListener implements ValueListener {
	final RemoteVisualActivity owner;

	RemoteVisualListener(RemoteVisualActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void onValueChanged(int value) {
		this.owner.mTouchModeInject.setMode(value);
	}

	@Override
	public final void onValueSelected(int value) {
		this.owner.mDecoder.setAudioVolume(value);
	}
}
