/*
 * State listener that finishes its keyboard activity on every state change it is told about.
 */
package dh.TalviVo.android;

import app.TalviVo.main.StateListener;

final class KeyboardFinishListener implements StateListener {
	final RemoteKeyboardActivityA activity;

	KeyboardFinishListener(RemoteKeyboardActivityA activity) {
		this.activity = activity;
	}

	@Override
	public final void onStateChanged() {
		this.activity.finish();
	}
}
