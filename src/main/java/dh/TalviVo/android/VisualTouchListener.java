package dh.TalviVo.android;

import android.view.MotionEvent;
import android.view.View;

final class VisualTouchListener implements View.OnTouchListener {

    RemoteVisualTouchActivity activity;

    VisualTouchListener(RemoteVisualTouchActivity a) {
        activity = a;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        int action = e.getAction();
        int nowX = (int) e.getX();
        int nowY = (int) e.getY();
        String actionName;
        if (MotionEvent.ACTION_MOVE == action) {
                if (  (nowX == activity.lastTouchX) && (nowY == activity.lastTouchY)  ) return true;
        	actionName = "touchmove";
        } else if (MotionEvent.ACTION_UP == action) {
        	actionName = "touchup";
        } else if (MotionEvent.ACTION_DOWN == action) {
        	actionName = "touchdown";
        } else {
            return true;
        }
        
        int x, y;
        
        activity.controlPopup.show(nowX, nowY);
        
        if (nowX < activity.viewRect.left) {
        	x = 0; 
        } else if (nowX > activity.viewRect.right) {
        	x = activity.viewRect.right - activity.viewRect.left;
        } else {
        	x = nowX - activity.viewRect.left;
        }
        
        if (nowY < activity.viewRect.top) {
        	y = 0; 
        } else if (nowY > activity.viewRect.bottom) {
        	y = activity.viewRect.bottom - activity.viewRect.top;
        } else {
        	y = nowY - activity.viewRect.top;
        }
        
        activity.remoteX = x * activity.remoteWidth / (activity.viewRect.right - activity.viewRect.left);
        activity.remoteY = y * activity.remoteHeight / (activity.viewRect.bottom - activity.viewRect.top);
        
        String sendStr = "<DHCC_SIMPLE>touchscreen;" + actionName + ";"
            + activity.remoteX + ";" + activity.remoteY + ";</DHCC_SIMPLE>";        
        activity.connection.send(sendStr);
        
        activity.lastTouchX = nowX;
        activity.lastTouchY = nowY;
        return true;
    }

}
