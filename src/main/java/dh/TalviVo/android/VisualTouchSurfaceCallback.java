/*
 * Ties the render loop to the surface's lifetime. Creating the surface starts a new
 * VisualTouchLoop on a fresh thread. Destroying it clears that loop's running flag, so the thread
 * exits at its next check.
 */
package dh.TalviVo.android;

import android.view.SurfaceHolder;

final class VisualTouchSurfaceCallback implements SurfaceHolder.Callback {
	final RemoteVisualTouchActivity activity;

	VisualTouchSurfaceCallback(RemoteVisualTouchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		//start the rendering loop
		this.activity.renderLoop = new VisualTouchLoop(this.activity);
		Thread visualTouchThread = new Thread(this.activity.renderLoop);
		visualTouchThread.start();
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		//Stop the rendering loop
		this.activity.renderLoop.running = false;
	}
}
