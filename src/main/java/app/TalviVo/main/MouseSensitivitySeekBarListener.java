/*
 * Drives mouse sensitivity from a slider. Every progress change updates the activity's raw speed,
 * but the speed is saved and turned into sensitivity only when the drag ends.
 */
package app.TalviVo.main;

import android.content.SharedPreferences;
import android.widget.SeekBar;

final class MouseSensitivitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    MouseSensitivitySeekBarListener(TouchMouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.speed = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Saving under "MouseSeekBar" keeps the chosen speed across sessions; commit writes it
        // synchronously.
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("MouseSeekBar", activity.speed);
        editor.commit();
        // Speed is divided by 50, so progress 50 gives sensitivity 1.0 and progress 25 gives 0.5.
        activity.sensitivity = (float) (((double) activity.speed) / 50.0d);
        activity.mouseView.sensitivity = activity.sensitivity;

    }

    final TouchMouseActivity activity;
}
