package app.TalviVo.main;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Saves the chosen mouse button position as soon as it is selected, both on the settings activity
 * and in its preferences under "MouseButtonPos".
 */
final class MouseButtonPosListener implements AdapterView.OnItemSelectedListener {
    final RemoteMouseSettingActivity activity;

    MouseButtonPosListener(RemoteMouseSettingActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		this.activity.buttonPos = pos;
		SharedPreferences.Editor editor = this.activity.prefs.edit();
		editor.putInt("MouseButtonPos", this.activity.buttonPos);
		// commit() writes synchronously, so the value is stored before this returns.
		editor.commit();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
