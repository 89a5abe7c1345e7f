package app.TalviVo.main;

import android.view.SurfaceHolder;

final class SurfaceCallback implements SurfaceHolder.Callback {
    final RemoteVisualActivity activity;

    SurfaceCallback(RemoteVisualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        activity.worker = new ScreenDrawLoop(activity);
        new Thread(activity.worker).start();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        activity.worker.running = false;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
}
