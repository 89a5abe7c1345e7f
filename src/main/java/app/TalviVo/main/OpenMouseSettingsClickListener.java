package app.TalviVo.main;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mouse settings screen from the mouse activity and waits for its result.
 */
final class OpenMouseSettingsClickListener implements View.OnClickListener {
    final RemoteMouseActivity activity;

    OpenMouseSettingsClickListener(RemoteMouseActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		Intent intent2 = new Intent(this.activity, RemoteMouseSettingActivity.class);
        // Request code 12333 is how the mouse activity recognises this result in onActivityResult.
        activity.startActivityForResult(intent2, 12333);
	}
}
