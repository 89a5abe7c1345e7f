/*
 * On a tap on a list item, records the position as the panel's selectedIndex and shows a dialog
 * titled with that item's file name and listing itemTitles. The entry picked there is handed to
 * ShortcutMenuClickListener.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class ShortcutItemClickListener implements AdapterView.OnItemClickListener {
	final ShortcutsPanel owner;

	ShortcutItemClickListener(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An empty list shows no menu and leaves selectedIndex unchanged.
		if (this.owner.listView.getCount() > 0) {
			this.owner.selectedIndex = position;
			String fileName = this.owner.listView.getFileName(this.owner.selectedIndex);
			(new AlertDialog.Builder(this.owner.activity))
					.setTitle(fileName)
					.setItems(this.owner.itemTitles,
							new ShortcutMenuClickListener(this)).show();
		}
	}
}
