package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

public class RemoteMouseActivityTest extends ServerTestBase {

    @Rule
    public TestName name = new TestName();

    private ActivityController<RemoteMouseActivity> controller;

    @Override
    protected void configure(ServerStandIn server) {
        if (name.getMethodName().startsWith("oldServer")) {
            server.version(20700);
        }
    }

    private RemoteMouseActivity open() throws Exception {
        connect();
        controller = Robolectric.buildActivity(RemoteMouseActivity.class).setup();
        draw(controller.get().mouseView);
        return controller.get();
    }

    static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String coords(float sensitivity, int x, int y, int min) {
        return (int) (sensitivity * 32768f * x / min) + ";" + (int) (sensitivity * 32768f * y / min) + ";";
    }

    private ViewGroup iconBar(RemoteMouseActivity activity) {
        return (ViewGroup) activity.findViewById(R.id.icon_bar);
    }

    @Test
    public void touchpadMoveAndLeftClickReachTheServer() throws Exception {
        TouchMouseView view = open().mouseView;
        int w = view.getWidth(), h = view.getHeight(), min = Math.min(w, h);
        touch(view, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(view, MotionEvent.ACTION_MOVE, w / 2 + 30, h / 2 + 40);
        touch(view, MotionEvent.ACTION_UP, w / 2 + 30, h / 2 + 40);
        assertEquals("touchpad;move;" + coords(1, w / 2 + 30, h / 2 + 40, min), awaitCommand("touchpad;move"));
        awaitCommand("touchpad;PRESSUP");
        touch(view, MotionEvent.ACTION_DOWN, w / 4, h / 16);
        touch(view, MotionEvent.ACTION_UP, w / 4, h / 16);
        awaitCommand("lbutton;PRESSDOWN");
        awaitCommand("lbutton;PRESSUP");
    }

    @Test
    public void cancelledTouchReleasesHeldButtonAndPad() throws Exception {
        TouchMouseView view = open().mouseView;
        int w = view.getWidth(), h = view.getHeight();
        touch(view, MotionEvent.ACTION_DOWN, w / 4, h / 16);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), w / 4, h / 16, w / 2, h / 2);
        touch(view, MotionEvent.ACTION_CANCEL, w / 4, h / 16, w / 2, h / 2);
        awaitCommand("lbutton;PRESSUP");
        awaitCommand("touchpad;PRESSUP");
    }

    @Test
    public void savedSpeedAndButtonPositionChangeTheMouse() throws Exception {
        RemoteMouseActivity mouse = open();
        iconBar(mouse).getChildAt(1).performClick();
        ShadowActivity.IntentForResult next = shadowOf(mouse).getNextStartedActivityForResult();
        assertEquals(12333, next.requestCode);
        controller.pause().stop();
        ActivityController<RemoteMouseSettingActivity> settings =
                Robolectric.buildActivity(RemoteMouseSettingActivity.class, next.intent).setup();
        SeekBar speed = (SeekBar) settings.get().findViewById(R.id.mouseSpeedBar);
        touch(speed, MotionEvent.ACTION_DOWN, speed.getWidth() - 1, speed.getHeight() / 2);
        touch(speed, MotionEvent.ACTION_UP, speed.getWidth() - 1, speed.getHeight() / 2);
        ((Spinner) settings.get().findViewById(R.id.mouseButtonSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        settings.pause().stop().destroy();
        controller.restart().resume();
        TouchMouseView view = mouse.mouseView;
        draw(view);
        int w = view.getWidth(), h = view.getHeight(), min = Math.min(w, h);
        touch(view, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(view, MotionEvent.ACTION_MOVE, w / 2 + 30, h / 2 + 40);
        touch(view, MotionEvent.ACTION_UP, w / 2 + 30, h / 2 + 40);
        assertEquals("touchpad;move;" + coords(2, w / 2 + 30, h / 2 + 40, min), awaitCommand("touchpad;move"));
        touch(view, MotionEvent.ACTION_DOWN, w / 4, h - h / 16);
        touch(view, MotionEvent.ACTION_UP, w / 4, h - h / 16);
        awaitCommand("lbutton;PRESSUP");
    }

    @Test
    public void twoFingerTapRightClicksAndTwoFingerDragScrolls() throws Exception {
        TouchMouseView view = open().mouseView;
        int w = view.getWidth(), h = view.getHeight();
        touch(view, MotionEvent.ACTION_DOWN, w / 3, h / 2);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), w / 3, h / 2, 2 * w / 3, h / 2);
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << 8), w / 3, h / 2, 2 * w / 3, h / 2);
        touch(view, MotionEvent.ACTION_UP, w / 3, h / 2);
        awaitCommand("touchpad;PRESSUP;0;0;");
        awaitCommand("rbutton;PRESSUP");
        touch(view, MotionEvent.ACTION_DOWN, w / 3, h / 2);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), w / 3, h / 2, 2 * w / 3, h / 2);
        touch(view, MotionEvent.ACTION_MOVE, w / 3, h / 2 - 20, 2 * w / 3, h / 2 - 20);
        touch(view, MotionEvent.ACTION_MOVE, w / 3, h / 2 - h / 4, 2 * w / 3, h / 2 - h / 4);
        touch(view, MotionEvent.ACTION_UP, w / 3, h / 2 - h / 4);
        awaitCommand("wheel;move;0;0;");
        assertEquals(2, countReceived("rbutton;PRESSDOWN") + countReceived("rbutton;PRESSUP"));
    }

    @Test
    public void wheelHardwareKeysAndAirMouseSendTheirCommands() throws Exception {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accel);
        RemoteMouseActivity activity = open();
        activity.findViewById(R.id.buttonMouseWheelUp).performClick();
        awaitCommand("wheel;move;0;0;");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        awaitCommand("wheel;PRESSUP;0;18000;");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        awaitCommand("VK_A;PRESSUP;0;0;");
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {1, -2, 0}).build());
        activity.findViewById(R.id.buttonMouseLeft).performClick();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, new float[] {1, -2, 0}).build());
        assertEquals("mouse_sensor;move;-3276.8;6553.6;", awaitCommand("mouse_sensor"));
        assertEquals(1, countReceived("mouse_sensor"));
    }

    @Test
    public void phoneKeyboardTypesKeysWithShiftForCapitals() throws Exception {
        RemoteMouseActivity activity = open();
        // Robolectric answers Activity.getCurrentFocus() from a field of its own, not from the window
        shadowOf(activity).setCurrentFocus(activity.getWindow().getCurrentFocus());
        activity.findViewById(R.id.buttonMouseCenter).performClick();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        View focus = activity.getCurrentFocus();
        assertTrue(focus instanceof TouchMouseView);
        focus.onCreateInputConnection(new EditorInfo()).commitText("Hi!", 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return countReceived("VK_SHIFT;PRESSUP") == 2;
            }
        });
        assertEquals("[VK_SHIFT;PRESSDOWN;0;0;, VK_H;PRESSDOWN;0;0;, VK_H;PRESSUP;0;0;, VK_SHIFT;PRESSUP;0;0;, "
                + "VK_I;PRESSDOWN;0;0;, VK_I;PRESSUP;0;0;, VK_SHIFT;PRESSDOWN;0;0;, VK_1;PRESSDOWN;0;0;, VK_1;PRESSUP;0;0;, "
                + "VK_SHIFT;PRESSUP;0;0;]", server.received().toString());
    }

    @Test
    public void oldServerGetsNoPhoneKeyboard() throws Exception {
        RemoteMouseActivity activity = open();
        shadowOf(activity).setCurrentFocus(activity.getWindow().getCurrentFocus());
        activity.findViewById(R.id.buttonMouseCenter).performClick();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(activity.getString(R.string.server_too_old_for_keyboard),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void menuBarOpensAnotherScreenOrGoesBack() throws Exception {
        RemoteMouseActivity activity = open();
        ViewGroup bar = iconBar(activity);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (Integer.valueOf(1).equals(bar.getChildAt(i).getTag())) {
                bar.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoteFullKeyboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        RemoteMouseActivity other = Robolectric.buildActivity(RemoteMouseActivity.class).setup().get();
        iconBar(other).getChildAt(0).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }
}
