package app.TalviVo.main;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the media-button press option in step with the selection, storing the list position in
 * memory and under "RemoteMediaButtonPressOption".
 */
final class PressOptionSelectListener implements AdapterView.OnItemSelectedListener {
	final ButtonConfigAdapter settings;
	
    PressOptionSelectListener(ButtonConfigAdapter settings) {
    	this.settings = settings;
    }
    
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// The raw position is stored, so the option list's order defines what each value means.
		this.settings.pressOption = pos;
		SharedPreferences.Editor editor = this.settings.prefs.edit();
		editor.putInt("RemoteMediaButtonPressOption", pos);
		editor.commit();
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
