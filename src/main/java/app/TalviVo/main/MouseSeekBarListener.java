package app.TalviVo.main;

import android.content.SharedPreferences;
import android.widget.SeekBar;

/**
 * Tracks mouse speed from the seek bar: each progress change updates the activity's mouseSpeed in
 * memory, and the value is stored only when the drag ends.
 */
final class MouseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RemoteMouseSettingActivity activity;

    MouseSeekBarListener(RemoteMouseSettingActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// This also runs for changes not made by the user.
		this.activity.mouseSpeed = progress;
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Saving once at the end of a drag avoids a preferences write for every step.
		SharedPreferences.Editor editor = this.activity.prefs.edit();
		editor.putInt("MouseSeekBar", this.activity.mouseSpeed);
		editor.commit();
	}
}
