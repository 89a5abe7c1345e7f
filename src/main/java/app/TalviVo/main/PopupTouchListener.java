package app.TalviVo.main;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
    final RemoteVisualActivity activity;

    PopupTouchListener(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.volume_pwindow.dismiss();
                activity.onPopupDismissed();
                break;
        }
        return false;
    }
}
