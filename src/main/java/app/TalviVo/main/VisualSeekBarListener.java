package app.TalviVo.main;

import android.widget.SeekBar;

/**
 * Volume bar: hands the volume to the remote screen's player while it is moved.
 */
final class VisualSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RemoteVisualSettingActivity activity;

    VisualSeekBarListener(RemoteVisualSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (RemoteVisualSettingActivity.callback != null) {
            RemoteVisualSettingActivity.callback.onValueSelected(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
