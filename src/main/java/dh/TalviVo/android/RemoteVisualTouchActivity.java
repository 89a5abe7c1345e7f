package dh.TalviVo.android;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;

import app.TalviVo.main.CommonBaseActivity;
import app.TalviVo.main.CommonSurfaceView;
import app.TalviVo.main.ControlModeManager;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteManager;

public class RemoteVisualTouchActivity extends CommonBaseActivity {
    /* Remote Visual Touch Screen 
     * in this class, do the GUI 
     * call ScreenStreamController to get the bitmap frames to display
     * convert touch events to server TOUCH messages
     */
    CommonSurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    VisualTouchLoop renderLoop;
    boolean initialized = false;

    int lastTouchX;
    int lastTouchY;

    int remoteX;
    int remoteY;
   
    public int remoteWidth;
    public int remoteHeight;
    public int originalWidth;
    public int originalHeight;
    
    RemoteConnection connection;    
    ControlPopup controlPopup;
    ScreenStreamController screenStreamer;
    Rect viewRect;
    Rect displayRect;
    boolean displayReady = false;

    View.OnTouchListener touchListener = new VisualTouchListener(this);
    boolean waitingForFirstFrame = true;
    static Handler orientationHandler = new OrientationHandler();

    final void initDisplayRect(int screenWidth, int screenHeight) {
        int displayWidth;
        int displayHeight;
        int offsetX;
        int offsetY;
        if (    (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && screenWidth < screenHeight) ||
                (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && screenWidth > screenHeight)  ) {
            return;
        }
        if (0 == remoteWidth || 0 == remoteHeight || waitingForFirstFrame) {
            int dw = screenWidth;
            int dh = screenHeight;
            int startX = 0;
            int startY = 0;
            displayRect = new Rect(startX, startY, startX+dw, startY+dh);
            viewRect = displayRect;
            Log.v("RemoteVisualTouchActivity", "initDisplayRect " + startX +" " + startY +" " + dw+" " + dh);
            displayReady = true;
            controlPopup.setAnchorSize(screenWidth, screenHeight);
            return;
        }
        if ((float) screenWidth / screenHeight > (float) remoteWidth / remoteHeight) {
            // empty borders on left/right
            displayHeight = screenHeight;
            displayWidth = (int) ((float) displayHeight * remoteWidth / remoteHeight);
            offsetX = (screenWidth - displayWidth) / 2;
            offsetY = 0;
        } else {
            displayWidth = screenWidth;
            displayHeight = (int) ((float) displayWidth * remoteHeight / remoteWidth);
            offsetX = 0;
            offsetY = (screenHeight - displayHeight) / 2;
        }
        displayRect = new Rect(offsetX, offsetY, offsetX+displayWidth, offsetY+displayHeight);
        viewRect = displayRect;
        Log.v("RemoteVisualTouchActivity", "initDisplayRect " + offsetX +" " + offsetY +" " + displayWidth+" " + displayHeight);
        displayReady = true;
        controlPopup.setAnchorSize(screenWidth, screenHeight);
    }

    // asks for the orientation that matches the remote screen's aspect
    void requestMatchingOrientation() {
        if (0 == remoteWidth || 0 == remoteHeight) {
            return;
        }
        int wanted;
        if (remoteWidth > remoteHeight) {
            wanted = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            wanted = Configuration.ORIENTATION_PORTRAIT;
        }
        if (this.getResources().getConfiguration().orientation != wanted) {
            Message msg = new Message();
            msg.obj = this;
            if (Configuration.ORIENTATION_PORTRAIT != wanted) {
                msg.what = OrientationHandler.MSG_LANDSCAPE;
            } else {
                msg.what = OrientationHandler.MSG_PORTRAIT;
            }
            orientationHandler.sendMessage(msg);
            displayReady = false;
        }
    }

    // draws the display outline and a centered text; false if the surface could not be locked
    boolean drawWaitingScreen() {
        TextPaint paint = new TextPaint();
        paint.setColor(Color.WHITE);
        Canvas canvas = surfaceHolder.lockCanvas();
        if (null == canvas) {
            return false;
        }
        if (!displayReady) {
            initDisplayRect(canvas.getWidth(), canvas.getHeight());
        }
        if (displayReady) {
            canvas.drawColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4.0f);
            canvas.drawRect(displayRect, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.0f);
            paint.setTextSize(36.0f);
            String text = (String) this.getText(R.string.visual_touch_waiting);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawText(text, (canvas.getWidth() - bounds.width()) / 2,
                (canvas.getHeight() - bounds.height()) / 2, paint);
        }
        surfaceHolder.unlockCanvasAndPost(canvas);
        return true;
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.v("RemoteVisualTouchActivity", "onConfigurationChanged");
        displayReady = false;
        return;
    }
    

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.remote_visual_touch);
        
        RemoteManager rm = RemoteManager.getInstance();
        if (  (!RemoteConnection.isInstanceCreated()) || (null == rm)  ) {
            this.finish();
        } else {
            if (!rm.isConnected()) rm.startReconnect();
	        connection = RemoteConnection.getInstance(this);
	        setPadHelper(connection);
	        useLegacyPad();

	        surfaceView =
	            (CommonSurfaceView) this.findViewById(R.id.remote_visual_touch_view);
	        surfaceView.disableTextInput();
	        surfaceHolder = surfaceView.getHolder();
	        surfaceHolder.addCallback(new VisualTouchSurfaceCallback(this));
	        controlPopup = new ControlPopup(this, connection);
	        remoteWidth = ControlModeManager.getInstance().screenWidth;
	        remoteHeight = ControlModeManager.getInstance().screenHeight;
	        originalWidth = remoteWidth;
	        originalHeight = remoteHeight;
	        try {
	            screenStreamer = new ScreenStreamController(connection);
	            screenStreamer.start();
	        } catch (OutOfMemoryError e) {
	            Log.v("LimitlessRemote", "RemoteVisual out of memory");
	            this.finish();
	        }	        
        }               	        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenStreamer != null) {
            screenStreamer.stop();
        }
        if (renderLoop != null) {
            renderLoop.running = false;
        }
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        switch(keyCode) {
            case KeyEvent.KEYCODE_MENU:
                if (controlPopup.isShowing()) {
                    controlPopup.dismiss();
                } else {
                    controlPopup.release();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, e);
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent e) {
    	switch(keyCode) {
	    	case KeyEvent.KEYCODE_MENU:
	    		return true;
    	}
    	return super.onKeyUp(keyCode, e);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
        controlPopup.dismiss();
        if (screenStreamer != null) {
            screenStreamer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
        if (screenStreamer != null) {
            screenStreamer.resume();
        }
    }
}
