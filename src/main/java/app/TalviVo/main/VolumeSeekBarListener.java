package app.TalviVo.main;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Controls the numpad key-sound volume: progress changes are recorded while dragging, and when the
 * drag ends the value is snapped, shown, applied to the sound fragment, and saved.
 */
final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final RemoteNumpadActivity activity;
	
    VolumeSeekBarListener(RemoteNumpadActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		this.activity.volume = progress;
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		if (null ==  this.activity.numpadPanel) {
			 // The panel is looked up on the first release only; the current pad must be a
			 // NumpadKeySoundFragment or the cast fails.
			 this.activity.numpadPanel = (NumpadKeySoundFragment) this.activity.getCurrentPad();
		}
		// Values under 10 are snapped to 0 and greyed: 7 becomes 0 with a gray label, while 45
		// stays 45 with a black label.
		if ( this.activity.volume < 10) {
			 this.activity.volume = 0;
			 this.activity.volumeLabel.setTextColor(Color.GRAY);
		} else {
			 this.activity.volumeLabel.setTextColor(Color.BLACK);
		}
		 // The snapped value, not the raw progress, is both applied and persisted.
		 this.activity.numpadPanel.setVolume(this.activity.volume);
		SharedPreferences.Editor editor = this.activity.prefs.edit();
		editor.putInt("VolumeSeekBar", this.activity.volume);
		editor.commit();
	}
}
