package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

@Config(shadows = RemoteVisualActivityTest.ShadowDrawnSurfaceView.class)
public class RemoteVisualActivityTest extends ServerTestBase {
    private ActivityController<RemoteVisualActivity> controller;
    private RemoteVisualActivity activity;
    private long downTime;

    @Override
    protected void configure(ServerStandIn server) {
        server.screenSize(400, 300);
    }

    @After
    public void leave() {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void frameFromThePcIsDrawnFittedOnTheSurface() throws Exception {
        open();
        assertEquals("screen;cmd;0;16;0", server.received().get(0));
        awaitCommand("screen_param;cmd;0;16;0");
        Bitmap shown = showFrame();
        Rect r = activity.mRect;
        assertEquals(shown.getWidth(), r.width());
        assertEquals(Color.BLACK, shown.getPixel(2, r.top / 2));
        int pc = shown.getPixel(r.left + 350 * r.width() / 400, r.top + 250 * r.height() / 300);
        assertEquals(0x0D, Color.red(pc), 12);
        assertEquals(0x47, Color.green(pc), 12);
        assertEquals(0xA1, Color.blue(pc), 12);
        controller.pause();
        awaitCommand("screen_param;cmd;0;1;0");
        controller.stop().destroy();
        awaitCommand("screen_stop;cmd;0;0;0");
    }

    @Test
    public void dragMovesThePcMouseFromItsCursorAndTapClicks() throws Exception {
        open();
        showFrame();
        Rect r = activity.mRect;
        touch(MotionEvent.ACTION_DOWN, 100, 200, 0);
        touch(MotionEvent.ACTION_MOVE, 140, 220, 50);
        touch(MotionEvent.ACTION_UP, 140, 220, 100);
        assertEquals("mouse;move;" + (200 + 40 - r.left) * 65536 / r.width() + ";" + (150 + 20 - r.top) * 65536 / r.height() + ";",
                awaitCommand("mouse;move;"));
        touch(MotionEvent.ACTION_DOWN, 50, 300, 0);
        touch(MotionEvent.ACTION_UP, 50, 300, 100);
        awaitCommand("lbutton;PRESSUP");
        List<String> got = server.received();
        assertEquals("lbutton;PRESSDOWN;0;0;", got.get(got.size() - 2));
        assertEquals(1, count("mouse;move;"));
    }

    private void open() throws Exception {
        connect();
        controller = Robolectric.buildActivity(RemoteVisualActivity.class,
                new Intent(context, RemoteVisualActivity.class)).setup();
        activity = controller.get();
        awaitCommand("screen;cmd;");
    }

    private Bitmap showFrame() throws Exception {
        final DrawnHolder holder = (DrawnHolder) activity.surfaceView.getHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, activity.surfaceView.getWidth(), activity.surfaceView.getHeight());
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return holder.posted != null;
            }
        });
        return holder.posted;
    }

    private void touch(int action, float x, float y, long time) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        MotionEvent event = MotionEvent.obtain(downTime, downTime + time, action, x, y, 0);
        activity.surfaceView.dispatchTouchEvent(event);
        event.recycle();
    }

    private int count(String text) {
        int n = 0;
        for (String line : server.received()) {
            if (line.contains(text)) {
                n++;
            }
        }
        return n;
    }

    /** A SurfaceView whose surface is a bitmap of the view's size; each post keeps a copy of what was drawn. */
    @Implements(SurfaceView.class)
    public static class ShadowDrawnSurfaceView extends ShadowSurfaceView {
        @RealObject
        SurfaceView view;
        private final DrawnHolder holder = new DrawnHolder(this);

        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    static class DrawnHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        private final ShadowDrawnSurfaceView shadow;
        private Bitmap surface;
        volatile Bitmap posted;

        DrawnHolder(ShadowDrawnSurfaceView shadow) {
            this.shadow = shadow;
        }

        @Override
        public Canvas lockCanvas() {
            if (surface == null) {
                surface = Bitmap.createBitmap(shadow.view.getWidth(), shadow.view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(surface);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted = surface.copy(Bitmap.Config.ARGB_8888, false);
        }
    }
}
