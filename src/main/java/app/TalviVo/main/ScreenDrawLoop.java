package app.TalviVo.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

/**
 * Render loop that draws screen frames to the SurfaceView.
 */
final class ScreenDrawLoop implements Runnable {
    final RemoteVisualActivity activity;
    public boolean running;

    ScreenDrawLoop(RemoteVisualActivity activity) {
        this.activity = activity;
        this.running = true;
    }

    @Override
    public final void run() {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Log.v("LimitlessRemote", "VisualRemote start");
        while (this.running) {
            synchronized (activity.surfaceHolder) {
                Bitmap bitmap = this.activity.decodeNextFrame();
                if (bitmap != null) {
                    Canvas canvas = activity.surfaceHolder.lockCanvas();
                    if (canvas == null) {
                        this.running = false;
                    } else {
                        if (!activity.paused) {
                            activity.viewWidth = canvas.getWidth();
                            activity.viewHeight = canvas.getHeight();
                            activity.paused = true;
                        }
                        canvas.drawColor(Color.BLACK);
                        activity.setSourceSize(bitmap.getWidth(), bitmap.getHeight());
                        canvas.drawBitmap(bitmap, activity.mSrcRect, activity.mRect, paint);
                        this.activity.setDecoderBitmap(bitmap);
                        activity.surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                } else {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (activity.mDecoder != null) {
            activity.mDecoder.release();
        }
        Log.v("LimitlessRemote", "VisualRemote stop");
    }
}
