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
        Log.v("LimitlessRemote", "mPopupKeyboardView w = " + activity.mPadView.getWidth() + " h = " + activity.mPadView.getHeight());
        activity.mPadPopup.showAsDropDown(activity.surfaceView);
    }
}
