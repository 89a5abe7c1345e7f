package app.TalviVo.main;

import android.view.View;
import android.widget.AdapterView;

/**
 * Control-mode spinner: shows the description of the mode and hands the mode to the remote screen.
 */
final class VisualItemSelectListener implements AdapterView.OnItemSelectedListener {
    final RemoteVisualSettingActivity activity;

    VisualItemSelectListener(RemoteVisualSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.mControlModeTextView.setText(activity.mInfo[position]);
        if (RemoteVisualSettingActivity.callback != null) {
            RemoteVisualSettingActivity.callback.onValueChanged(position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
