/*
 * A render loop for the remote screen, run on its own thread. About every 10 ms, while holding the
 * surface holder's lock, it takes the current frame from the activity's streamer and draws it
 * scaled into displayRect. The first frame records the remote size and requests a matching
 * orientation. The loop ends when running is cleared, when no canvas can be locked, or when the
 * waiting screen cannot be drawn.
 */
package dh.TalviVo.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.Log;
import android.view.SurfaceHolder;

final class VisualTouchLoop implements Runnable {
	final RemoteVisualTouchActivity activity;
	/**
	 * Cleared by VisualTouchSurfaceCallback when the surface is destroyed, and checked at the top
	 * of each pass.
	 */
	boolean running;

	VisualTouchLoop(RemoteVisualTouchActivity activity) {
		this.activity = activity;
		this.running = true;
	}

	public final void run() {
		Bitmap screenBitmap;
		new TextPaint().setColor(-1);

		Log.v("LimitlessRemote", "VisualTouch start");
		while (this.running) {
			synchronized (this.activity.surfaceHolder) {
				screenBitmap = null;
				if (this.activity.screenStreamer != null)
					screenBitmap = this.activity.screenStreamer.getCurrentBitmap();
				if (screenBitmap != null) {
					if (this.activity.initialized == false) { //Only run the first time
						this.activity.remoteWidth = screenBitmap.getWidth();
						this.activity.remoteHeight = screenBitmap.getHeight();
						this.activity.requestMatchingOrientation();
						this.activity.initialized = true;
						this.activity.waitingForFirstFrame = false;
						// Forces initDisplayRect to run on the next locked canvas, once the canvas
						// dimensions are known.
						this.activity.displayReady = false;
					}
					this.activity.surfaceView.setOnTouchListener(this.activity.touchListener);
					
					//Start a canvas to draw the stream
					Canvas lockCanvas = this.activity.surfaceHolder.lockCanvas();
					if (lockCanvas == null) {
						running = false;
						return;
					}
					if (this.activity.displayReady == false)
						this.activity.initDisplayRect(lockCanvas.getWidth(), lockCanvas.getHeight());				
					// If initDisplayRect leaves displayReady false, the canvas is still posted,
					// but without a frame drawn onto it.
					if (this.activity.displayReady) {
						//Clear to black
						lockCanvas.drawColor(Color.BLACK);
						//Draw the screen image
						lockCanvas.drawBitmap(screenBitmap
								, null
								, this.activity.displayRect
								, null);

						this.activity.screenStreamer.feedFrame(screenBitmap);
					}
					this.activity.surfaceHolder.unlockCanvasAndPost(lockCanvas);
				} else if (this.activity.waitingForFirstFrame
						&& !this.activity.drawWaitingScreen()) {
					running = false;
					return;
				}
				try { Thread.sleep(10L); } catch (InterruptedException e) { e.printStackTrace(); }
			}
		}
		Log.v("LimitlessRemote", "VisualTouch stop");
	}
}
