/*
 * Checks the remote connection before opening a target. If the state is 0, it shows a dialog with
 * two buttons, each handled by a listener that holds this prompt. Otherwise it launches at once.
 * launchTarget uses ActivityMenu when mode is 2 and MenuHelper for any other mode.
 */
package lv.dalrenix.remote.common;

import android.app.Activity;
import android.app.AlertDialog;

import dh.TalviVo.android.ActivityMenu;
import app.TalviVo.main.MenuHelper;
import app.TalviVo.main.RemoteConnection;
import lv.dalrenix.remote.R;

public final class ConnectionPrompt {
	
	/**
	 * Left package-visible so OpenSettingsListener can start an activity from it.
	 */
	Activity activity;
	private int target;
	private int mode;
	
	public ConnectionPrompt(Activity activity, int target, int mode) {
		this.activity = activity;
		this.target = target;
		this.mode = mode;
	}

	final void launchTarget() {
		if (mode == 2) {
			ActivityMenu.getInstance().launchActivity(activity, target);
		} else {
			MenuHelper.getInstance().openScreen(activity, target);
		}
	}
	
	public final void check() {
		if (RemoteConnection.getInstance(activity).getState() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.tip_password_last_time);
			builder.setPositiveButton(R.string.tip_open_setting, new OpenSettingsListener(this));
			builder.setNegativeButton(R.string.tip_exit, new ContinueListener(this));
			builder.create().show();
		} else {
			launchTarget();
		}
	}
}
