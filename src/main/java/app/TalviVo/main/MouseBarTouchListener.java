package app.TalviVo.main;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class MouseBarTouchListener implements View.OnTouchListener {
    final RemoteVisualActivity activity;

    MouseBarTouchListener(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.resetVolumeHideCountdown();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                activity.touchMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if ((activity.lastTouchX != ((int) event.getX())) || (activity.lastTouchY != ((int) event.getY()))) {
                    int dx = ((int) event.getX()) - activity.lastTouchX;
                    int dy = ((int) event.getY()) - activity.lastTouchY;
                    activity.nVolumePopupX += dx;
                    activity.nVolumePopupY += dy;
                    activity.volume_pwindow.update(activity.nVolumePopupX, activity.nVolumePopupY, activity.volume_pwindow.getWidth(), activity.volume_pwindow.getHeight());
                    activity.mouseX = dx + activity.mouseX;
                    activity.mouseY = dy + activity.mouseY;
                    this.activity.moveMouseTo(this.activity.mouseX, this.activity.mouseY);
                    Log.v("LimitlessRemote", "mPopupWindow.update mMouseBarX = " + activity.nVolumePopupX + " mMouseBarY = " + activity.nVolumePopupY);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                activity.lastTouchX = (int) event.getX();
                activity.lastTouchY = (int) event.getY();
                activity.touchMoved = true;
                break;
        }
        return true;
    }
}
