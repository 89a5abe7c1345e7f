package dh.TalviVo.android;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

final class OrientationHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        RemoteVisualTouchActivity activity = (RemoteVisualTouchActivity) msg.obj;
        switch (msg.what) {
            case MSG_TOGGLE:
                if (activity.getRequestedOrientation() == 
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    );
                } else {
                    activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    );
                }
                break;
            case MSG_LANDSCAPE:
                activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                );
                break;
            case MSG_PORTRAIT:
                activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                );
                break;
            default:
                break;
        }
    }
    
    static final int MSG_TOGGLE = 0;
    static final int MSG_LANDSCAPE = 3;
    static final int MSG_PORTRAIT = 2;
}
