/*
 * Handles a tap on the shortcuts panel's add control by checking the BonusManager count and either
 * calling markSaved on the panel's activity or showing a message dialog.
 */
package app.TalviVo.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class AddShortcutClickListener implements View.OnClickListener {
	final ShortcutsPanel owner;

	AddShortcutClickListener(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View view) {
		BonusManager manager = BonusManager.getInstance();
		// The threshold is inclusive: a count of exactly 99 calls markSaved, while 98 shows the
		// buymajorversion message.
		if (manager.getCount() >= 99) {
			BonusManager.getInstance();
			AppFunctionManager.getInstance();
			AppFunctionManager.markSaved(owner.activity);
		} else {
			Activity activity = owner.activity;
			(new AlertDialog.Builder(activity)).setMessage(R.string.buymajorversion)
					.create().show();
		}
	}
}
