package app.TalviVo.main;

import android.app.Activity;
import android.content.Intent;

import app.keymap.KeyCodeTable;

/** Opens the connection screen from a control screen (the visual-touch popup's connect button). */
public final class ConnectionDialog {

	private ConnectionDialog() {
	}

	public static void show(Activity activity, KeyCodeTable keyTable) {
		activity.startActivity(new Intent(activity, NetworkManagerActivity.class));
	}
}
