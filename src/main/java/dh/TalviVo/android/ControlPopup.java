/*
 * Shows a floating panel of corner buttons that can hide itself after a delay. show picks a screen
 * corner from the touch position and starts a countdown on a daemon Timer. DelayedHideTask counts
 * hideDelay down and posts hideRunnable to the main-thread handler. release pins the panel in
 * place and turns auto-hide off until dismiss turns it back on.
 */
package dh.TalviVo.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import app.TalviVo.main.RemoteConnection;

import java.util.Timer;

public final class ControlPopup {
	private int anchorWidth = 0;
	private int anchorHeight = 0;
	Activity activity;
	/**
	 * Bound to the main looper so hide work started from the timer thread runs on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	RemoteConnection controller;
	/**
	 * Remaining hide delay in milliseconds. The timer thread decrements it while show resets it
	 * from the UI thread.
	 */
	volatile int hideDelay = 0;
	Runnable hideRunnable = new PopupDismissTask(this);
	private View.OnClickListener closeListener = new CloseClickListener(this);
	private View.OnClickListener settingsListener = new VisualTouchSettingsClickListener(this);
	private View.OnClickListener connectListener = new ConnectClickListener(this);
	private View.OnClickListener backKeyListener = new BackKeyClickListener(this);
	private View.OnClickListener homeKeyListener = new HomeKeyClickListener(this);
	private View.OnClickListener menuKeyListener = new MenuKeyClickListener(this);
	private boolean autoHide;
	private boolean showing;
	private int lastGravity;
	Timer hideTimer;
	View contentView;
	PopupWindow popupWindow;
	View anchorView;

	public ControlPopup(Activity activity, RemoteConnection connection) {
		this.autoHide = true;
		this.showing = false;
		// A daemon timer, so a pending countdown does not keep the process alive.
		this.hideTimer = new Timer(true);
		this.controller = connection;
		this.activity = activity;
		this.contentView = LayoutInflater.from(activity).inflate(
				R.layout.corner_buttons, null);
		this.popupWindow = new PopupWindow(this.contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		this.anchorView = activity.findViewById(R.id.cornersAnchor);
		ImageButton connectButton = (ImageButton) this.contentView.findViewById(R.id.ConnectionButton);
		connectButton.getBackground().setAlpha(180);
		connectButton.setOnClickListener(this.connectListener);
		ImageButton closeButton = (ImageButton) this.contentView.findViewById(R.id.CloseButton);
		closeButton.getBackground().setAlpha(180);
		closeButton.setOnClickListener(this.closeListener);
		ImageButton backButton = (ImageButton) this.contentView.findViewById(R.id.BackButton);
		backButton.getBackground().setAlpha(180);
		backButton.setOnClickListener(this.backKeyListener);
		ImageButton homeButton = (ImageButton) this.contentView.findViewById(R.id.HomeButton);
		homeButton.getBackground().setAlpha(180);
		homeButton.setOnClickListener(this.homeKeyListener);
		ImageButton menuButton = (ImageButton) this.contentView.findViewById(R.id.MenuButton);
		menuButton.getBackground().setAlpha(180);
		menuButton.setOnClickListener(this.menuKeyListener);
		ImageButton settingsButton = (ImageButton) this.contentView.findViewById(R.id.SettingsButton);
		settingsButton.getBackground().setAlpha(180);
		settingsButton.setOnClickListener(this.settingsListener);
		// The settings button is wired up but starts hidden.
		settingsButton.setVisibility(View.GONE);
	}

	private void showAtPosition(int screenX, int screenY) {
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.WRAP_CONTENT,
				android.view.WindowManager.LayoutParams.WRAP_CONTENT);
		// Until setAnchorSize gives a nonzero size, the popup goes to the bottom-left corner.
		if (this.anchorWidth == 0 || this.anchorHeight == 0) { //Default corner if anchor size is unknown
			layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
		} else {
			// The popup goes to the corner opposite the touch. For example, with an 800x480 anchor
			// and a touch at (100, 400), x is below 400 so it is RIGHT, and y is not below 240 so
			// it is TOP.
			if (screenX < this.anchorWidth / 2) { layoutParams.gravity = Gravity.RIGHT; } else { layoutParams.gravity = Gravity.LEFT; }
			if (screenY < this.anchorHeight / 2) { layoutParams.gravity |= Gravity.BOTTOM; } else { layoutParams.gravity |= Gravity.TOP; }
		}
		
		//Only re-show the popup if the gravity changed
		if (this.showing) {
			// The window stays put when the corner is unchanged. A new corner needs a dismiss and
			// a fresh showAtLocation.
			if (this.lastGravity != layoutParams.gravity) {
				this.popupWindow.dismiss();
				this.popupWindow.showAtLocation(this.anchorView, layoutParams.gravity,
					0, 0);
			}
		} else {
			this.popupWindow.showAtLocation(this.anchorView, layoutParams.gravity,
				0, 0);
		}
		this.lastGravity = layoutParams.gravity;
		this.showing = true;
	}

	public final void setAnchorSize(int anchorWidth, int anchorHeight) {
		this.anchorWidth = anchorWidth;
		this.anchorHeight = anchorHeight;
	}

	public final boolean isShowing() {
		return this.showing;
	}

	public final void release() {
		// Coordinates (0, 0) give RIGHT|BOTTOM when the anchor size is known, or LEFT|BOTTOM when
		// it is not.
		this.showAtPosition(0, 0);
		if (this.hideTimer != null) {
			// A cancelled Timer cannot be reused, so the reference is cleared and show creates a
			// new one. Cancelling drops scheduled tasks but does not stop one already running.
			this.hideTimer.purge();
			this.hideTimer.cancel();
			this.hideTimer = null;
		}
		this.autoHide = false;
	}

	public final void show(int screenX, int screenY) {
		if (this.autoHide) {
			//Start the countdown that hides the popup again
			this.hideDelay = 2000;
			// Only the first show starts a countdown. Later calls while showing just reset
			// hideDelay to 2000, which extends the running countdown.
			if (!this.showing) {
				if (this.hideTimer == null) { this.hideTimer = new Timer(true); }
				this.hideTimer.schedule(new DelayedHideTask(this), 1L);
			}
		}
		this.showAtPosition(screenX, screenY);
	}

	public final void dismiss() {
		if (this.showing) {
			this.showing = false;
			this.popupWindow.dismiss();
		}
		// Turns back on the auto-hide that release turned off.
		this.autoHide = true;
	}
}
