/*
 * Runs on the popup's timer thread, sleeping in 10 ms steps until hideDelay reaches zero. It then
 * posts the popup's hide runnable to the main-thread handler.
 */
package dh.TalviVo.android;

import java.util.TimerTask;

final class DelayedHideTask extends TimerTask {
	final ControlPopup popup;
	DelayedHideTask(ControlPopup controlPopup) {
		this.popup = controlPopup;
	}

	@Override
	public final void run() {
		while (this.popup.hideDelay > 0) {
			try { Thread.sleep(10L); } catch (InterruptedException e) { e.printStackTrace(); }
			this.popup.hideDelay -= 10;
		}
		this.popup.handler.postDelayed(this.popup.hideRunnable, 1L);
	}
}
