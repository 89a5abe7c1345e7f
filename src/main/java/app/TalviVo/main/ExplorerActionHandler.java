/*
 * Reacts to a chosen title/path pair by storing both on DesktopStartMenuController and opening a
 * dialog titled with that name, whose Send button runs ConfirmClickListener and whose Cancel
 * button does nothing.
 */
package app.TalviVo.main;

import android.app.AlertDialog;

import com.ixrovia.control.NamePairListener;

final class ExplorerActionHandler implements NamePairListener
{
	final DesktopStartMenuController owner;

	ExplorerActionHandler(DesktopStartMenuController controller)
	{
		this.owner = controller;
	}

	@Override
	public final void onPairSelected(String title, String path)
	{
		// Kept on the controller because ConfirmClickListener reads dialogPath back later; a newer
		// selection overwrites the earlier one.
		this.owner.dialogTitle = title;
		this.owner.dialogPath = path;
		(new AlertDialog.Builder(this.owner.context))
				.setTitle(this.owner.dialogTitle)
				.setPositiveButton(R.string.send, new ConfirmClickListener(this))
				.setNegativeButton(R.string.cancel,
						new CancelClickListener(this)).create().show();
	}
}
