/*
 * Runs the panel's itemActions entry at the picked index, with a null view, so itemActions must
 * match itemTitles index for index.
 */
package app.TalviVo.main;

import android.content.DialogInterface;
import android.view.View;

final class ShortcutMenuClickListener implements DialogInterface.OnClickListener {
	final ShortcutItemClickListener owner;

	ShortcutMenuClickListener(ShortcutItemClickListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.owner.owner.itemActions[which].onClick((View) null);
	}
}
