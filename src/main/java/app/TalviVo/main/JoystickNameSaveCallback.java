package app.TalviVo.main;

import android.content.SharedPreferences;

/**
 * Writes edited joystick names back once edits are saved: the first "size" pending names are
 * compared with the current ones, and only the changed names are copied and stored.
 */
final class JoystickNameSaveCallback implements EditsSavedListener {
	final ButtonConfigAdapter settings;
	
    JoystickNameSaveCallback(ButtonConfigAdapter settings) {
    	this.settings = settings;
    }
    
	@Override
	public final void onEditsSaved(int size) {
		SharedPreferences.Editor editor = this.settings.prefs.edit();
		for (int i = 0; i < size; i ++) {
			// joystickNames[i] must be non-null, and size must not exceed any of the three arrays'
			// lengths.
			if (!this.settings.joystickNames[i].equals(this.settings.pendingNames[i])) {
				this.settings.joystickNames[i] = this.settings.pendingNames[i];
				// Each key is the prefix plus that slot's config id, so renaming slot i touches
				// only its own entry.
				editor.putString("RemoteJoystickConfigureName" + settings.configIds[i], this.settings.joystickNames[i]);
			}
		}
		// A single commit writes all changed names together; with no changes it commits an empty
		// edit.
		editor.commit();
	}
}
