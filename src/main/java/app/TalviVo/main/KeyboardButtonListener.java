package app.TalviVo.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

final class KeyboardButtonListener implements View.OnClickListener {
    final RemoteVisualActivity activity;

    KeyboardButtonListener(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideControlPopup();
        LayoutInflater inflater = LayoutInflater.from(activity);
        activity.padView = (CommonPadView) inflater.inflate(R.layout.common_pad_window, null);
        Log.v("LimitlessRemote", "mPopupKeyboardView w = " + activity.padView.getWidth() + " h = " + activity.padView.getHeight());
        activity.padPopup.showAsDropDown(activity.padView);
    }
}
