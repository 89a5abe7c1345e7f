/*
 * Shows the remote machine's screen and turns local input into remote commands. onCreate first
 * checks for a connection, then builds the control, volume and pad popups, registers screen and
 * sound receivers on the connection, and creates a decoder that requests the stream. setSourceSize
 * fits the source image into the view and records the fitted bounds; the display rectangle mRect
 * is kept inside those bounds by clampDisplayRect, and moveMouseTo maps view points through mRect
 * into 0..65535 mouse coordinates. decodeNextFrame and playSoundFrame read the shared FramePool
 * through the decoder. onResume pushes the saved settings to the decoder, and onPause dismisses
 * the popups.
 */
package app.TalviVo.main;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;

import java.util.Timer;

public class RemoteVisualActivity extends CommonBaseActivity {
   Resources res;
   /**
    * Cleared in onCreate and raised only by syncMousePosition.
    */
   boolean bFirst = false;
   SurfaceView surfaceView;
   SurfaceHolder surfaceHolder;
   int viewWidth;
   int viewHeight;
   TouchController mTouchModeInject = null;
   RemoteVisualVideoDecoder mDecoder;
   ScreenDrawLoop worker;
   FramePool frameQueue;
   FrameBuffer currentFrame;
   FrameBuffer lastFrame;
   int nBufferCountCpy;
   ValueListener resultCallback = new RemoteVisualListener(this);
   PayloadSink soundFrameListener = new SoundFrameReceiver(this);
   /**
    * Counts decode attempts from 0 up to 100, then wraps back to 0.
    */
   int nCmdSequenceNum = 0;
   int pendingTouchSlot = 0;
   int pendingTouchId = 0;
   PayloadSink screenFrameListener = new ScreenFrameReceiver(this);
   RemoteConnection remoteConnection;
   boolean paused = false;
   /**
    * Zero until the first setSourceSize call, which compares against these fields to detect a size
    * change.
    */
   int m_nSourceWidth = 0;
   int m_nSourceHeight = 0;
   RemoteEventCallback touchCallback = new RemoteEventListener(this);

   int subMode;
   ZoomGestureCallback zoomListener = new ZoomGestureListener(this);

   MouseEventListener mouseListener = new MouseBarListener(this);

   Handler uiHandler = new PopupHandler(this);

   boolean bControlPopupShowed;
   /**
    * Daemon timer for the control popup's hide task; cancelled in onDestroy, after which it cannot
    * schedule again.
    */
   Timer tm_control = new Timer(true);
   /**
    * Zero means no hide task is pending; any other value is the 2000 set by showControlPopup.
    */
   int nControlPopupTime = 0;

   View control_popup_view;
   PopupWindow control_pwindow;

   int nDirectStartid;
   int nBottomStartid;
   int nLeftStartid;
   int nRightStartid;
   View.OnClickListener onListenKeyStick = new KeyboardButtonListener(this);
   View.OnClickListener onListenBackStick = new UpgradeClickListener(this);
   View.OnClickListener onListenMenuStick = new VisualSettingsClickListener(this);
   View.OnClickListener onListenCancelStick = new CloseClickListener(this);

   View mVolumePopup;
   boolean bVolumePopupShowed;
   Timer tm_volume = new Timer(true);
   int nVolumePopupTime = 0;
   int nVolumePopupX;
   int nVolumePopupY;

   View.OnClickListener onListenVolumeUp =
           new LeftButtonClickListener(this);
   View.OnClickListener onListenVolumeDown =
           new RightButtonClickListener(this);

   PopupWindow volume_pwindow;
   ImageButton volume_up_btn;
   ImageButton volume_down_btn;
   ImageButton volume_bar_slide_btn;

   View.OnTouchListener onVolumeBarSlideTouch = new
           MouseBarTouchListener(this);

   boolean touchMoved = false;

   View.OnTouchListener onVolumeTopLayoutTouch =
           new PopupTouchListener(this);

   CommonPadView mPadView;
   PadPopupWindow mPadPopup;

   /**
    * These four are the fitted image bounds in view pixels, set by setSourceSize; clampDisplayRect
    * treats them as the area mRect must always cover.
    */
   int mDown;
   int mLeft;
   int mRight;
   int mBottom;
   /**
    * Source height divided by width, e.g. 1080 / 1920 = 0.5625.
    */
   float mHWRate;
   float mScale;
   /**
    * Scale that makes the source width fill the fitted width; mScale starts equal to it.
    */
   float mFitScale;
   float mMaxScale;
   Rect mSrcRect;
   /**
    * Current on-screen rectangle of the image in view pixels; it can extend past the fitted bounds
    * and is moved by moveDisplayRect.
    */
   Rect mRect;
   int mouseX;
   int mouseY;
   int pendingWidth;
   int pendingHeight;
   int pendingFlags;
   int fitMode;
   int lastTouchX;
   int lastTouchY;

   /**
    * Translates mRect, without resizing it, until it covers the fitted bounds again. When pointF
    * is given, it receives the distance the rectangle had to be pushed back, so callers can tell
    * how far a drag overshot.
    */
   private void clampDisplayRect(PointF pointF) {
      // Example: mDown 100, mRect top 130 and bottom 730 gives pointF.y = 30 and a rectangle from
      // 100 to 700. Height is preserved because bottom shifts by the same amount as top.
      if(this.mRect.top > this.mDown) {
         if(pointF != null) {
            pointF.y = (float)(this.mRect.top - this.mDown);
         }

         this.mRect.bottom -= this.mRect.top - this.mDown;
         this.mRect.top = this.mDown;
      }

      // Mirror case for the bottom edge. The recorded overflow is negative when the rectangle had
      // to move down.
      if(this.mRect.bottom < this.mBottom) {
         if(pointF != null) {
            pointF.y = (float)(this.mRect.bottom - this.mBottom);
         }

         this.mRect.top += this.mBottom - this.mRect.bottom;
         this.mRect.bottom = this.mBottom;
      }

      if(this.mRect.left > this.mLeft) {
         if(pointF != null) {
            pointF.x = (float)(this.mRect.left - this.mLeft);
         }

         this.mRect.right -= this.mRect.left - this.mLeft;
         this.mRect.left = this.mLeft;
      }

      if(this.mRect.right < this.mRight) {
         if(pointF != null) {
            pointF.x = (float)(this.mRect.right - this.mRight);
         }

         this.mRect.left += this.mRight - this.mRect.right;
         this.mRect.right = this.mRight;
      }

   }

   /**
    * Re-applies the bounds after mRect changes and discards the overflow amount.
    */
   void updateDisplay() {
      this.clampDisplayRect(null);
   }

   void onPopupDismissed() {
      this.bVolumePopupShowed = false;
   }

   static void syncMousePosition(RemoteVisualActivity activity) {
      activity.bFirst = true;
   }

   // Sends the cursor position scaled to the 0..65535 range of the displayed area.
   void moveMouseTo(int x, int y) {
      // Clamping to [left, right - 1] keeps the relative offset below the rectangle's width, so
      // the scaled value stays under 65536.
      if(x < this.mRect.left) {
         x = this.mRect.left;
      }

      if(x >= this.mRect.right) {
         x = this.mRect.right - 1;
      }

      if(y < this.mRect.top) {
         y = this.mRect.top;
      }

      if(y >= this.mRect.bottom) {
         y = this.mRect.bottom - 1;
      }

      this.mouseX = x;
      this.mouseY = y;
      int relativeX = x - this.mRect.left;
      int relativeY = y - this.mRect.top;
      // Example: rectangle from 0 to 1280 and x = 640 gives 640 * 65536 / 1280 = 32768, the
      // horizontal midpoint.
      int scaledX = relativeX * 65536 / (this.mRect.right - this.mRect.left);
      int scaledY = relativeY * 65536 / (this.mRect.bottom - this.mRect.top);
      this.remoteConnection.send("<DHCC_SIMPLE>mouse;move;" + scaledX + ";" + scaledY + ";</DHCC_SIMPLE>");
   }

   /**
    * When this bitmap is non-null, decodeFrame copies native BMP pixels into it instead of
    * allocating a new Bitmap. The call does nothing once onDestroy has cleared the decoder.
    */
   void setDecoderBitmap(Bitmap bitmap) {
      if(this.mDecoder != null) {
         this.mDecoder.mHandleBitmap = bitmap;
      }
   }

   /**
    * Moves mRect by the truncated difference between the two points, then clamps it. Example: from
    * (10, 10) to (25.7, 4) shifts the rectangle by (15, -6).
    */
   void moveDisplayRect(PointF from, PointF to, PointF overflow) {
      int dx = (int)(to.x - from.x);
      int dy = (int)(to.y - from.y);
      this.mRect.left += dx;
      this.mRect.right += dx;
      this.mRect.top += dy;
      this.mRect.bottom += dy;
      this.clampDisplayRect(overflow);
   }

   /**
    * Opens the popup toward the centre of the view: in the left half it starts at x, otherwise its
    * right edge sits at x. The same rule applies vertically. The placement depends on
    * mVolumePopup's measured size.
    */
   void showVolumePopup(int x, int y) {
      if(x < this.viewWidth / 2) {
         this.nVolumePopupX = x;
      } else {
         this.nVolumePopupX = x - this.mVolumePopup.getMeasuredWidth();
      }

      if(y < this.viewHeight / 2) {
         this.nVolumePopupY = y;
      } else {
         this.nVolumePopupY = y - this.mVolumePopup.getMeasuredHeight();
      }

      // An already visible window is moved with update; showAtLocation is used only for the first
      // display.
      if(this.bVolumePopupShowed) {
         this.volume_pwindow.update(this.nVolumePopupX, this.nVolumePopupY, this.volume_pwindow.getWidth(), this.volume_pwindow.getHeight());
      } else {
         this.volume_pwindow.showAtLocation(this.surfaceView, Gravity.LEFT | Gravity.TOP, this.nVolumePopupX, this.nVolumePopupY);
      }

      this.bVolumePopupShowed = true;
      // A hide task is scheduled only while the time value is zero. Every call then resets the
      // value to 2000.
      if(this.nVolumePopupTime == 0) {
         this.tm_volume.schedule(new PopupHideTask(this), 1L);
      }

      this.nVolumePopupTime = 2000;
   }

   /**
    * Emulates a wheel scroll as a vertical drag from the midpoint 9000: press, move to 0 (up) or
    * 18000 (down), then release at the same point.
    */
   private void sendWheelScroll(boolean scrollUp) {
      this.remoteConnection.send("<DHCC_SIMPLE>wheel;PRESSDOWN;0;9000;</DHCC_SIMPLE>");
      int y;
      String cmd;
      if(scrollUp) {
         y = 0;
         cmd = "<DHCC_SIMPLE>wheel;move;0;" + y + ";</DHCC_SIMPLE>";
         this.remoteConnection.send(cmd);
         cmd = "<DHCC_SIMPLE>wheel;PRESSUP;0;" + y + ";</DHCC_SIMPLE>";
         this.remoteConnection.send(cmd);
      } else {
         y = 18000;
         cmd = "<DHCC_SIMPLE>wheel;move;0;" + y + ";</DHCC_SIMPLE>";
         this.remoteConnection.send(cmd);
         cmd = "<DHCC_SIMPLE>wheel;PRESSUP;0;" + y + ";</DHCC_SIMPLE>";
         this.remoteConnection.send(cmd);
      }

   }

   /**
    * Gravity 5 is Gravity.RIGHT and 3 is Gravity.LEFT, so a touch in the left half puts the popup
    * on the right. OR-ing in 80 (Gravity.BOTTOM) anchors it to the bottom edge.
    */
   final void showControlPopup(int x) {
      WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2);
      if(x < this.viewWidth / 2) {
         params.gravity = 5;
      } else {
         params.gravity = 3;
      }

      params.gravity |= 80;
      // The window is shown only when it is not already visible, so repeated calls just refresh
      // the time value.
      if(!this.bControlPopupShowed) {
         this.control_pwindow.showAtLocation((View)this.findViewById(R.id.remote_visual_surfaceview), params.gravity, 0, 0);
      }

      this.bControlPopupShowed = true;
      if(this.nControlPopupTime == 0) {
         this.tm_control.schedule(new ScreenHideTask(this), 1L);
      }

      this.nControlPopupTime = 2000;
   }

   /**
    * Does nothing after onDestroy, because onDestroy nulls both the decoder and the queue.
    */
   void playSoundFrame() {
      if(this.mDecoder != null && this.frameQueue != null) {
         this.mDecoder.playAudioFrame(this.frameQueue);
      }
   }

   /**
    * Returns null when the decoder or queue is gone. The counter advances even when decodeFrame
    * itself yields null.
    */
   Bitmap decodeNextFrame() {
      Bitmap bitmap;
      if(this.mDecoder != null && this.frameQueue != null) {
         bitmap = this.mDecoder.decodeFrame(this.frameQueue);
         this.nCmdSequenceNum++;
         if(this.nCmdSequenceNum > 100) {
            this.nCmdSequenceNum = 0;
         }
      } else {
         bitmap = null;
      }

      return bitmap;
   }

   /**
    * Dismisses the window unconditionally; onPause relies on this whether or not the popup is
    * visible.
    */
   final void hideControlPopup() {
      this.control_pwindow.dismiss();
      this.bControlPopupShowed = false;
   }

   /**
    * Extends only a pending hide. A zero value is left alone, so the next showControlPopup still
    * schedules a new task.
    */
   void resetControlHideCountdown() {
      if(this.nControlPopupTime > 0) {
         this.nControlPopupTime = 2000;
      }
   }

   /**
    * Recomputes the layout only when the source size changes. Each such change also re-attaches
    * the touch controller and its tap, mouse and zoom listeners to the surface.
    */
   public final void setSourceSize(int width, int height) {
      if(this.m_nSourceWidth != width || this.m_nSourceHeight != height) {
         this.surfaceView.setOnTouchListener(this.mTouchModeInject);
         this.mTouchModeInject.tapListener = this.touchCallback;
         this.mTouchModeInject.setSink(this.mouseListener);
         this.mTouchModeInject.setZoomListener(this.zoomListener);
         this.m_nSourceWidth = width;
         this.m_nSourceHeight = height;
         this.mHWRate = (float)height / (float)width;
         this.mSrcRect = new Rect(0, 0, this.m_nSourceWidth, this.m_nSourceHeight);
         int nDesWidth;
         int heightOfset;
         Rect displayRec;
         // Compares aspect ratios using integer percentages. Example: a 1920x1080 source (177) in
         // a 1280x800 view (160) fits the width: offset = (800 - 1280*1080/1920) / 2 = 40, giving
         // the rectangle (0, 40, 1280, 760).
         if(this.m_nSourceWidth * 100 / this.m_nSourceHeight > this.viewWidth * 100 / this.viewHeight) {
            heightOfset = (this.viewHeight - this.viewWidth * this.m_nSourceHeight / this.m_nSourceWidth) / 2;
            displayRec = new Rect(0, heightOfset, this.viewWidth, this.viewHeight - heightOfset);
         } else {
            // Example: a 1024x768 source (133) in a 1280x800 view fits the height: offset = (1280
            // - 800*1024/768) / 2 = (1280 - 1066) / 2 = 107, giving the rectangle (107, 0, 1173,
            // 800).
            nDesWidth = (this.viewWidth - this.viewHeight * this.m_nSourceWidth / this.m_nSourceHeight) / 2;
            displayRec = new Rect(nDesWidth, 0, this.viewWidth - nDesWidth, this.viewHeight);
         }

         this.mFitScale = (float)(displayRec.right - displayRec.left) / (float)this.m_nSourceWidth;
         this.mScale = this.mFitScale;
         this.mMaxScale = 2.0F;
         // The fitted rectangle becomes the clamp bounds. mRect is a separate copy, so moving it
         // never changes these limits.
         this.mDown = displayRec.top;
         this.mLeft = displayRec.left;
         this.mRight = displayRec.right;
         this.mBottom = displayRec.bottom;
         this.mRect = new Rect(displayRec);
      }
   }

   final void resetVolumeHideCountdown() {
      if(this.nVolumePopupTime > 0) {
         this.nVolumePopupTime = 2000;
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // 111 is the request code that RemoteVisualSettingActivity.launch uses. After returning from
      // settings, the screen closes if the connection is still down.
      switch(requestCode) {
         case 111:
            if(!RemoteManager.getInstance().isConnected()) {
               this.finish();
            }
            break;
         default:
            break;
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.remote_visual_layout);
      this.mTouchModeInject = new TouchController(this);
      this.bFirst = false;
      // Must run before the decoder is created, because the decoder setup below reads these static
      // settings.
      RemoteVisualSettingActivity.loadSettings(this);
      RemoteManager currentInstance = RemoteManager.getInstance();
      // Requires both an existing connection instance and a manager. If they exist but are
      // disconnected, the UI is still built while settings open and a reconnect starts.
      boolean connected = RemoteConnection.isInstanceCreated() && currentInstance != null;

      if(connected) {
         if(!currentInstance.isConnected()) {
            RemoteVisualSettingActivity.launch(this, null);
            currentInstance.startReconnect();
         }

         LayoutInflater layoutInflater = LayoutInflater.from(this);
         this.control_popup_view = layoutInflater.inflate(R.layout.remote_visual_pop_layout, null);
         this.bControlPopupShowed = false;
         ImageButton imgBtn = (ImageButton)this.control_popup_view.findViewById(R.id.remote_menu_one_btn);
         // An alpha of 100 out of 255 makes the popup button backgrounds partly transparent.
         imgBtn.getBackground().setAlpha(100);
         imgBtn.setOnClickListener(this.onListenKeyStick);
         imgBtn = (ImageButton)this.control_popup_view.findViewById(R.id.remote_menu_four_btn);
         imgBtn.getBackground().setAlpha(100);
         imgBtn.setOnClickListener(this.onListenCancelStick);
         imgBtn = (ImageButton)this.control_popup_view.findViewById(R.id.remote_menu_zero_btn);
         imgBtn.getBackground().setAlpha(100);
         imgBtn.setOnClickListener(this.onListenBackStick);
         imgBtn = (ImageButton)this.control_popup_view.findViewById(R.id.remote_menu_three_btn);
         imgBtn.getBackground().setAlpha(100);
         imgBtn.setOnClickListener(this.onListenMenuStick);
         this.control_pwindow = new PopupWindow(this.control_popup_view, -2, -2);
         this.mVolumePopup = layoutInflater.inflate(R.layout.remote_visual_volume_popup, null);
         this.volume_up_btn = (ImageButton)this.mVolumePopup.findViewById(R.id.volume_up_btn);
         this.volume_up_btn.getBackground().setAlpha(100);
         this.volume_bar_slide_btn = (ImageButton)this.mVolumePopup.findViewById(R.id.volume_bar_slide_btn);
         this.volume_bar_slide_btn.getBackground().setAlpha(100);
         this.volume_down_btn = (ImageButton)this.mVolumePopup.findViewById(R.id.volume_down_btn);
         this.volume_down_btn.getBackground().setAlpha(100);
         this.bVolumePopupShowed = false;
         this.volume_up_btn.setClickable(true);
         this.volume_up_btn.setOnClickListener(this.onListenVolumeUp);
         this.volume_down_btn.setClickable(true);
         this.volume_down_btn.setOnClickListener(this.onListenVolumeDown);
         this.volume_bar_slide_btn.setOnTouchListener(this.onVolumeBarSlideTouch);
         this.volume_pwindow = new PopupWindow(this.mVolumePopup, -2, -2);
         this.volume_pwindow.setFocusable(true);
         this.volume_pwindow.getContentView().setOnTouchListener(this.onVolumeTopLayoutTouch);
         this.mPadView = (CommonPadView)layoutInflater.inflate(R.layout.pad_view, null);
         this.mPadPopup = new PadPopupWindow(this.mPadView);
         this.mPadPopup.setFocusable(true);
         this.remoteConnection = RemoteConnection.getInstance(this);
         // The screen and sound receivers are registered before requestStream below sends the
         // stream request.
         this.remoteConnection.setPayloadTag("SCREEN_FRAME", this.screenFrameListener);
         this.remoteConnection.setSecondaryPayloadTag("SOUND_FRAME", this.soundFrameListener);
         this.surfaceView = (SurfaceView)this.findViewById(R.id.remote_visual_surfaceview);
         this.surfaceHolder = this.surfaceView.getHolder();
         this.surfaceHolder.addCallback(new SurfaceCallback(this));
         this.res = this.getResources();
         // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.
         this.getWindow().addFlags(128);

         try {
            this.frameQueue = new FramePool();
            this.mDecoder = new RemoteVisualVideoDecoder(this.remoteConnection);
            this.mDecoder.setFrameEnabled(RemoteVisualSettingActivity.isVideoOn());
            this.mDecoder.setStreamOptions(RemoteVisualSettingActivity.isSoundOn(), RemoteVisualSettingActivity.isSoundSyncOn(), RemoteVisualSettingActivity.getVolume());
            this.mDecoder.requestStream();
         } catch (OutOfMemoryError ex) {
            Log.v("LimitlessRemote", "RemoteVisual out of memory");
            this.finish();
            System.gc();
         }

         this.setPadHelper(this.remoteConnection);
         Toast.makeText(this, R.string.screen_prompt_infor_str, 0).show();
      } else {
         RemoteVisualSettingActivity.launch(this, null);
         this.finish();
      }
   }

   /**
    * Stops the draw loop through its running flag, stops the stream (which also releases the audio
    * player) and cancels both popup timers. Nulling the queue and decoder afterwards makes
    * decodeNextFrame and playSoundFrame return harmlessly.
    */
   public void onDestroy() {
      super.onDestroy();
      RemoteVisualSettingActivity.callback = null;
      if(this.worker != null) {
         this.worker.running = false;
      }

      if(this.mDecoder != null) {
         this.mDecoder.stopStream();
      }

      this.tm_control.cancel();
      this.tm_volume.cancel();
      this.frameQueue = null;
      this.mDecoder = null;
      System.gc();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean bResult = true;
      // 82 is KEYCODE_MENU and opens the control popup at x = 0, so on the right side. 24 and 25
      // are the volume keys, which scroll the remote wheel instead of changing the local volume.
      if(82 == keyCode) {
         this.showControlPopup(0);
      } else if(24 == keyCode) {
         this.sendWheelScroll(true);
      } else if(25 == keyCode) {
         this.sendWheelScroll(false);
      } else {
         bResult = super.onKeyDown(keyCode, event);
      }

      return bResult;
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      boolean bResult = false;
      // The release of the same three keys is consumed as well, so the system never acts on half
      // of a key press.
      if(82 == keyCode || 24 == keyCode || 25 == keyCode) {
         bResult = true;
      } else {
         bResult = super.onKeyUp(keyCode, event);
      }

      return bResult;
   }

   public void onPause() {
      super.onPause();
      AnalyticsAgent.onPause(this);
      if(this.mDecoder != null) {
         // Sends a screen_param request with count 1 and sets the decoder's pause flag, so
         // decodeFrame returns null until changeStream runs in onResume.
         this.mDecoder.resumeStream();
      }

      if(this.bVolumePopupShowed) {
         this.volume_pwindow.dismiss();
         this.bVolumePopupShowed = false;
      }

      if(this.mPadPopup != null) {
         this.mPadPopup.dismiss();
      }

      this.hideControlPopup();
   }

   /**
    * Runs after onCreate too, so changeStream follows requestStream right away. It also runs on
    * return from settings, applying any new scene, video, sound and volume choices.
    */
   public void onResume() {
      super.onResume();
      AnalyticsAgent.onResume(this);
      if(this.mDecoder != null) {
         this.mDecoder.setImageType(RemoteVisualSettingActivity.getSceneMode());
         this.mDecoder.setFrameEnabled(RemoteVisualSettingActivity.isVideoOn());
         this.mDecoder.setStreamOptions(RemoteVisualSettingActivity.isSoundOn(), RemoteVisualSettingActivity.isSoundSyncOn(), RemoteVisualSettingActivity.getVolume());
         this.mDecoder.changeStream();
      }

      this.mTouchModeInject.setMode(RemoteVisualSettingActivity.getControlMode());
   }
}
