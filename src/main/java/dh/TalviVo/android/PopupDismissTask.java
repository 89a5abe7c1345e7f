/*
 * Runnable that dismisses its ControlPopup when run.
 */
package dh.TalviVo.android;

final class PopupDismissTask implements Runnable {
	final ControlPopup popup;
	PopupDismissTask(ControlPopup popup) {
		this.popup = popup;
	}

	public final void run() {
		this.popup.dismiss();
	}
}
