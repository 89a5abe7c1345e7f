package dh.TalviVo.android;

import android.widget.SeekBar;

final class MouseSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {

    RemoteMouseConfigActivityA activity;

    MouseSpeedSeekListener(RemoteMouseConfigActivityA a) {
        activity = a;
    }

    @Override
    public final void onProgressChanged(SeekBar bar,  int progress,  boolean fromUser) {
        activity.mouseSpeed = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        MouseConfigPrefs.getInstance().saveMouseSpeed(activity.mouseSpeed);
    }

}
