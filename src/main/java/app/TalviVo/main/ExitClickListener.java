/*
 * Dialog click handler that closes the activity, then opens a menu screen.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
{
	final ControlBaseActivity activity;
	ExitClickListener(ControlBaseActivity cba){
		this.activity = cba;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
		// Passes the dialog's selected index as the screen to open.
		MenuHelper.getInstance().openScreen(activity, which);
	}
	
}
