package app.TalviVo.main;

import android.content.DialogInterface;

/**
 * Handles an exit dialog's choice by closing the numpad activity and passing the chosen "which"
 * value to MenuHelper.openScreen.
 */
final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final RemoteNumpadActivity activity;
	
    ExitDialogClickListener(RemoteNumpadActivity activity) {
    	this.activity = activity;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// finish() only schedules teardown, so the activity is still valid as the context for
		// openScreen.
		this.activity.finish();
		MenuHelper.getInstance().openScreen(this.activity, which);
	}
}
