/*
 * On a dialog button press, finishes the owning media activity and has MenuHelper open the screen
 * chosen by the pressed button's which value.
 */
package app.TalviVo.main;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
	final RemoteMediaActivity owner;

	ExitDialogListener(RemoteMediaActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog , int which)
	{
		this.owner.finish();
		MenuHelper.getInstance().openScreen(this.owner, which);
	}
}
