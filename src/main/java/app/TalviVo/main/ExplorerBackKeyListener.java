package app.TalviVo.main;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.io.File;

final class ExplorerBackKeyListener implements DialogInterface.OnKeyListener {
	final ShortcutsPanel owner;

	ExplorerBackKeyListener(ShortcutsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Only the first down event of a back press counts, so holding the key or releasing it
		// does not climb extra levels.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN)
		{
			String parent = (new File(this.owner.explorer.getCurrentPath())).getParent();
			// At a filesystem root getParent() is null. The key then falls through and the dialog
			// handles back itself.
			if (parent != null
					&& parent.length() > 0)
			{
				this.owner.explorer.setPath(parent, true);
				return true;
			}
		}

		return false;
	}
}
