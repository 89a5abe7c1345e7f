/*
 * Handles picks in the configuration spinner. A normal entry switches configuration through
 * selectPlayer. The trailing add entry moves the spinner back to the current configuration and
 * opens name editing through nameSyncer on a copy of the names, with nameSaveCallback as the
 * completion hook; selectPlayer is not called for it.
 */
package app.TalviVo.main;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class MediaPlayerSelectListener implements AdapterView.OnItemSelectedListener {
	final ButtonConfigAdapter settings;
	
    MediaPlayerSelectListener(ButtonConfigAdapter settings) {
    	this.settings = settings;
    }
    
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		Log.v("LimitlessRemote", "PlayerSelect position = "+pos);
		if (pos == this.settings.addItemPosition) {
			// Restores the current configuration so the add entry does not stay shown as selected.
			this.settings.playerSpinner.setSelection(this.settings.selectedPlayer, true);
			
			for (int i = 0; i < this.settings.joystickNames.length; i ++) {
				// Edits go into pendingNames and leave joystickNames as it is.
				this.settings.pendingNames[i] = this.settings.joystickNames[i];
			}
			this.settings.nameSyncer
				  .setup(this.settings.pendingNames,
						  this.settings.joystickNames.length,
						  this.settings.nameSaveCallback, this.settings.context);
			return;
		}
		
		this.settings.selectPlayer(pos);
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
