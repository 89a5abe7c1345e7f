package dh.TalviVo.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.CheckBox;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

public class RemoteVisualTouchActivityTest extends ServerTestBase {

    @Override
    protected void configure(ServerStandIn server) {
        server.android(true);
    }

    static class Screen extends ShadowSurfaceView.FakeSurfaceHolder {
        final Bitmap bitmap;

        Screen(int w, int h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }
    }

    @Test
    public void frameIsDrawnAndTouchReachesDevice() throws Exception {
        connect();
        ActivityController<RemoteVisualTouchActivity> c = Robolectric.buildActivity(RemoteVisualTouchActivity.class,
                new Intent(context, RemoteVisualTouchActivity.class)).setup();
        final RemoteVisualTouchActivity a = c.get();
        final Screen screen = new Screen(a.surfaceView.getWidth(), a.surfaceView.getHeight());
        a.surfaceHolder = screen;
        for (SurfaceHolder.Callback cb : shadowOf(a.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(screen);
        }
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                if (a.displayRect == null || a.waitingForFirstFrame) {
                    return false;
                }
                int p = screen.bitmap.getPixel(a.displayRect.left + 5, a.displayRect.bottom - 5);
                return Math.abs(Color.green(p) - 0x5E) < 24 && Math.abs(Color.red(p) - 0x1B) < 24;
            }
        });
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.displayRect.centerX(), a.displayRect.centerY(), 0);
        a.surfaceView.dispatchTouchEvent(e);
        assertEquals("touchscreen;touchdown;240;400;", awaitCommand("touchscreen;"));
        a.controlPopup.contentView.findViewById(R.id.BackButton).performClick();
        awaitCommand("KEYCODE_BACK;PRESSUP;0;0;");
        c.pause().stop().destroy();
    }

    @Test
    public void streamOffInSettingsRequestsNoScreen() throws Exception {
        connect();
        ActivityController<RemoteVisualTouchSettingActivity> s = Robolectric.buildActivity(
                RemoteVisualTouchSettingActivity.class, new Intent(context, RemoteVisualTouchSettingActivity.class)).setup();
        ((CheckBox) s.get().findViewById(R.id.remote_visual_touch_setting_enabled)).setChecked(false);
        s.pause();
        try {
            ActivityController<RemoteVisualTouchActivity> c = Robolectric.buildActivity(RemoteVisualTouchActivity.class,
                    new Intent(context, RemoteVisualTouchActivity.class)).setup();
            c.get().controlPopup.contentView.findViewById(R.id.HomeButton).performClick();
            awaitCommand("KEYCODE_HOME;PRESSUP;0;0;");
            assertEquals("[KEYCODE_HOME;PRESSDOWN;0;0;, KEYCODE_HOME;PRESSUP;0;0;]", server.received().toString());
            c.pause().stop().destroy();
        } finally {
            RemoteVisualTouchSettingActivity.enabled = true;
        }
    }
}
