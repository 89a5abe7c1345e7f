package app.TalviVo.main;

import android.widget.CompoundButton;

/**
 * Sound checkbox: sound sync and volume only apply while sound is on.
 */
final class VisualCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RemoteVisualSettingActivity activity;

    VisualCheckListener(RemoteVisualSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.mSoundSyncCheck.setEnabled(isChecked);
        activity.mVolumeSeekBar.setEnabled(isChecked);
    }
}
