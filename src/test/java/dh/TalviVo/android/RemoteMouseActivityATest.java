package dh.TalviVo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

public class RemoteMouseActivityATest extends ServerTestBase {

    @Override
    protected void configure(ServerStandIn server) {
        server.android(true);
    }

    private RemoteMouseActivityA open() throws Exception {
        connect();
        RemoteMouseActivityA a = Robolectric.buildActivity(RemoteMouseActivityA.class,
                new Intent(context, RemoteMouseActivityA.class)).setup().get();
        draw(a);
        return a;
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void drag(View pad) {
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 100, 100);
        touch(pad, MotionEvent.ACTION_MOVE, 170, 90);
        touch(pad, MotionEvent.ACTION_UP, 170, 90);
    }

    @Test
    public void dragMovesTapClicksBackKey() throws Exception {
        RemoteMouseActivityA a = open();
        View pad = a.findViewById(R.id.mouse_pad_view);
        drag(pad);
        int w = pad.getWidth();
        assertEquals("mouse;move;" + (int) (160 * 32768 * 0.5 / w) + ";" + (int) (80 * 32768 * 0.5 / w) + ";1",
                awaitCommand("mouse;move;"));
        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        touch(pad, MotionEvent.ACTION_UP, 50, 50);
        awaitCommand("lbutton;PRESSUP;0;0;");
        assertTrue(server.received().contains("lbutton;PRESSDOWN;0;0;"));
        a.findViewById(R.id.button1).performClick();
        awaitCommand("KEYCODE_BACK;PRESSUP;0;0;");
        assertTrue(server.received().contains("KEYCODE_BACK;PRESSDOWN;0;0;"));
    }

    @Test
    public void secondFingerHoldsButtonWhileDragging() throws Exception {
        View pad = open().findViewById(R.id.mouse_pad_view);
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = at[0].y = at[1].x = at[1].y = 50;
        touch(pad, MotionEvent.ACTION_DOWN, 50, 50);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        at[0].x = 90;
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        touch(pad, MotionEvent.ACTION_UP, 90, 50);
        awaitCommand("lbutton;PRESSUP;0;0;");
        assertEquals("[MouseShape;cmd;0;0;, lbutton;PRESSDOWN;0;0;, mouse;move;" + (int) (40 * 32768 * 0.5 / pad.getWidth())
                + ";0;1, lbutton;PRESSUP;0;0;]", server.received().toString());
    }

    @Test
    public void hardwareKeysGoOutWithAndroidNames() throws Exception {
        RemoteMouseActivityA a = open();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        awaitCommand("KEYCODE_VOLUME_UP;PRESSUP;0;0;");
        assertTrue(server.received().contains("KEYCODE_VOLUME_UP;PRESSDOWN;0;0;"));
    }

    @Test
    public void textInputSendsTextSwitchesImeAndDeletes() throws Exception {
        RemoteMouseActivityA a = open();
        a.findViewById(R.id.btn_input).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.text_changepos).performClick();
        assertEquals("<LRCMDType>TextInput</LRCMDType><LRCMDAction>SetIME</LRCMDAction>", awaitCommand("SetIME"));
        dialog.findViewById(R.id.text_clear).performClick();
        awaitCommand("KEYCODE_DEL;PRESSUP;0;0;");
        ((EditText) dialog.findViewById(R.id.text_edit)).setText("hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("<LRCMDType>TextInput</LRCMDType><LRCMDAction>SendText</LRCMDAction>"
                + "<LRCMDContent><Text>hello</Text></LRCMDContent>", awaitCommand("SendText"));
        a.findViewById(R.id.btn_input).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_edit)).setText("Tom & Jerry <3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(awaitCommand("Jerry").endsWith("<Text>Tom &amp; Jerry &lt;3</Text></LRCMDContent>"));
    }

    @Test
    public void airMouseFollowsTilt() throws Exception {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(acc);
        RemoteMouseActivityA a = open();
        a.findViewById(R.id.btn_sensor).performClick();
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[] {1f, -2f, 9f}).build());
        assertEquals("mouse;move;-65;131;1", awaitCommand("mouse;move;"));
        a.findViewById(R.id.btn_sensor).performClick();
        assertTrue(shadowOf(sm).getListeners().isEmpty());
    }

    @Test
    public void settingsChangeSpeedAndShape() throws Exception {
        RemoteMouseActivityA a = open();
        ((ViewGroup) a.findViewById(R.id.menu)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(12333, started.requestCode);
        RemoteMouseConfigActivityA c = Robolectric.buildActivity(RemoteMouseConfigActivityA.class, started.intent)
                .setup().get();
        ((Spinner) c.findViewById(R.id.mouse_shape_spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        awaitCommand("MouseShape;cmd;2;0;");
        SeekBar bar = (SeekBar) c.findViewById(R.id.mouse_speed_bar);
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1, bar.getHeight() / 2);
        assertEquals(100, MouseConfigPrefs.getInstance().getMouseSpeed());
        View pad = a.findViewById(R.id.mouse_pad_view);
        drag(pad);
        int w = pad.getWidth();
        assertEquals("mouse;move;" + (int) (160 * 32768 * 2.0 / w) + ";" + (int) (80 * 32768 * 2.0 / w) + ";1",
                awaitCommand("mouse;move;"));
    }
}
