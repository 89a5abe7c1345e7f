package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

@Config(shadows = RemoteVisualActivityTest.ShadowDrawnSurfaceView.class)
public class RemoteVisualActivityTest extends ServerTestBase {
    private ActivityController<RemoteVisualActivity> controller;
    private RemoteVisualActivity activity;
    private long downTime;

    @Rule
    public TestName name = new TestName();

    @Override
    protected void configure(ServerStandIn server) {
        server.screenSize(400, 300).version(name.getMethodName().contains("OldPc") ? 20700 : ServerStandIn.DEFAULT_VERSION);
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
        assertEquals(1, countReceived("mouse;move;"));
    }

    @Test
    public void settingsFromTheControlBarAreSavedAndChangeStreamAndTouch() throws Exception {
        open();
        showFrame();
        Rect r = activity.mRect;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(activity.control_pwindow.isShowing());
        activity.control_popup_view.findViewById(R.id.remote_menu_three_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.pause();
        DrawnHolder holder = (DrawnHolder) activity.surfaceView.getHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        controller.stop();
        ActivityController<RemoteVisualSettingActivity> settings =
                Robolectric.buildActivity(RemoteVisualSettingActivity.class, intent).setup();
        RemoteVisualSettingActivity screen = settings.get();
        ((Spinner) screen.findViewById(R.id.remote_visual_control_mode_spiner)).setSelection(0);
        screen.findViewById(R.id.sound_check).performClick();
        ((SeekBar) screen.findViewById(R.id.volume_seekbar)).setProgress(40);
        screen.findViewById(R.id.remote_visual_setting_ok).performClick();
        assertTrue(screen.isFinishing());
        settings.pause().stop().destroy();
        SharedPreferences prefs = context.getSharedPreferences("RemoteVisualSettingPrefFile", 0);
        assertEquals(0, prefs.getInt("RemoteVisualControlModeSaveKey", -1));
        assertTrue(prefs.getBoolean("RemoteVisualSoundOnSaveKey", false));
        assertEquals(40, prefs.getInt("RemoteVisualVolumeSaveKey", -1));
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        controller.restart().start().resume();
        awaitCommand("screen;cmd;256;16;0");
        showFrame();
        List<String> got = server.received();
        assertEquals("screen_stop;cmd;0;0;0", got.get(got.size() - 2));
        touch(MotionEvent.ACTION_DOWN, r.left + r.width() * 3 / 4, r.top + r.height() / 4, 0);
        awaitCommand("lbutton;PRESSDOWN");
        got = server.received();
        assertEquals("mouse;move;" + 65536 * 3 / 4 + ";" + 65536 / 4 + ";", got.get(got.size() - 2));
        touch(MotionEvent.ACTION_UP, r.left + r.width() * 3 / 4, r.top + r.height() / 4, 50);
        awaitCommand("lbutton;PRESSUP");
        controller.pause().stop().destroy();
        awaitCommand("screen_param;cmd;256;1;0");
    }

    @Test
    public void pinchZoomsBetweenFitAndTwiceThePcScreenAndPanStaysOnTheScreen() throws Exception {
        open();
        showFrame();
        Rect fit = new Rect(activity.mRect);
        touch(MotionEvent.ACTION_DOWN, 140, 200, 0);
        fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 180);
        fingers(MotionEvent.ACTION_MOVE, 120, 200);
        assertEquals(480, activity.mRect.width());
        fingers(MotionEvent.ACTION_MOVE, 0, 320);
        assertEquals(800, activity.mRect.width());
        assertEquals(600, activity.mRect.height());
        fingers(MotionEvent.ACTION_MOVE, 300, 620);
        assertEquals(fit.left, activity.mRect.left);
        fingers(MotionEvent.ACTION_MOVE, 440, 480);
        fingers(MotionEvent.ACTION_MOVE, 454, 466);
        assertEquals(fit.width(), activity.mRect.width(), 1);
        assertTrue(activity.mRect.contains(fit));
        assertEquals(0, countReceived("mouse;move;"));
    }

    @Test
    public void longTapShowsTheMouseButtonBarThatClicksAndDragsTheMouse() throws Exception {
        open();
        showFrame();
        Rect r = activity.mRect;
        touch(MotionEvent.ACTION_DOWN, 100, 200, 0);
        touch(MotionEvent.ACTION_UP, 100, 200, 700);
        assertTrue(activity.volume_pwindow.isShowing());
        activity.volume_up_btn.performClick();
        activity.volume_down_btn.performClick();
        awaitCommand("rbutton;PRESSUP");
        List<String> got = server.received();
        assertEquals(Arrays.asList("lbutton;PRESSDOWN;0;0;", "lbutton;PRESSUP;0;0;", "rbutton;PRESSDOWN;0;0;",
                "rbutton;PRESSUP;0;0;"), got.subList(got.size() - 4, got.size()));
        dispatch(activity.volume_bar_slide_btn, MotionEvent.ACTION_DOWN, 10, 10);
        dispatch(activity.volume_bar_slide_btn, MotionEvent.ACTION_MOVE, 30, 40);
        assertEquals("mouse;move;" + (200 + 20 - r.left) * 65536 / r.width() + ";" + (150 + 30 - r.top) * 65536 / r.height() + ";",
                awaitCommand("mouse;move;"));
    }

    @Test
    public void controlBarOnAnOldPcRefusesInputAndOpensThePadKeysScrollCloseEnds() throws Exception {
        open();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.control_popup_view.findViewById(R.id.remote_menu_zero_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.activate_01), shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        activity.control_popup_view.findViewById(R.id.remote_menu_one_btn).performClick();
        assertFalse(activity.control_pwindow.isShowing());
        assertTrue(activity.mPadPopup.isShowing());
        activity.mPadView.onCreateInputConnection(new EditorInfo()).commitText("a", 1);
        awaitCommand("VK_A;PRESSUP");
        assertEquals(2, countReceived("VK_A;PRESS"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        awaitCommand("wheel;PRESSUP");
        List<String> got = server.received();
        assertEquals(Arrays.asList("wheel;PRESSDOWN;0;9000;", "wheel;move;0;18000;", "wheel;PRESSUP;0;18000;"),
                got.subList(got.size() - 3, got.size()));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.control_popup_view.findViewById(R.id.remote_menu_four_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAConnectionItOpensTheSettingsAndCloses() throws Exception {
        controller = Robolectric.buildActivity(RemoteVisualActivity.class, new Intent(context, RemoteVisualActivity.class)).create();
        activity = controller.get();
        assertTrue(activity.isFinishing());
        assertEquals(RemoteVisualSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        controller.destroy();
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
        holder.posted = null;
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

    private static void dispatch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void fingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = 200;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.surfaceView.dispatchTouchEvent(event);
        event.recycle();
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
