package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import app.keymap.VirtualKeyMapper;
import lv.dalrenix.remote.ServerTestBase;

public class RemoteJoystickActivityTest extends ServerTestBase {

	private RemoteJoystickActivity start() throws Exception {
		connect();
		RemoteJoystickActivity activity = Robolectric.buildActivity(RemoteJoystickActivity.class).setup().get();
		draw(activity);
		return activity;
	}

	private static void tap(RemoteJoystickActivity activity, int button) {
		Rect area = ((JoystickLayout) activity.getCurrentPad()).buttons.get(button).hitRect;
		tap(activity.padView, area.centerX(), area.centerY());
	}

	private static ViewGroup openSettings(RemoteJoystickActivity activity) {
		if (activity.findViewById(R.id.icon_bar) == null) {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		}
		((ViewGroup) activity.findViewById(R.id.icon_bar)).getChildAt(1).performClick();
		SettingActivity list = next(activity, SettingActivity.class);
		return (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void directionAndButtonSendTheirKeys() throws Exception {
		RemoteJoystickActivity activity = start();
		int w = activity.padView.getWidth();
		tap(activity.padView, w / 18 + w / 6, activity.padView.getHeight() / 3 + w / 18);
		tap(activity, 4);
		awaitCommand("VK_A;PRESSUP");
		assertEquals(Arrays.asList("VK_UP;PRESSDOWN;0;0;", "VK_UP;PRESSUP;0;0;", "VK_A;PRESSDOWN;0;0;", "VK_A;PRESSUP;0;0;"),
				server.received());
	}

	@Test
	public void keyEditedInOnePresetIsNotSentInAnother() throws Exception {
		RemoteJoystickActivity activity = start();
		ViewGroup rows = openSettings(activity);
		rows.getChildAt(2 + 4).performClick();
		SettingActivityButton editor = next((Activity) rows.getContext(), SettingActivityButton.class);
		((Spinner) editor.findViewById(R.id.SpinnerA)).setSelection(1 + VirtualKeyMapper.getInstance().indexOfVk("VK_B"));
		editor.findViewById(R.id.SettingEnterButton).performClick();
		tap(activity, 4);
		((Spinner) rows.getChildAt(1).findViewById(R.id.config_setting_spiner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		tap(activity, 4);
		awaitCommand("VK_A;PRESSUP");
		assertEquals(Arrays.asList("VK_B;PRESSDOWN;0;0;", "VK_B;PRESSUP;0;0;", "VK_A;PRESSDOWN;0;0;", "VK_A;PRESSUP;0;0;"),
				server.received());
	}

	@Test
	public void presetNameEditedInItsDialogIsListedNextTime() throws Exception {
		RemoteJoystickActivity activity = start();
		Spinner presets = (Spinner) openSettings(activity).getChildAt(1).findViewById(R.id.config_setting_spiner);
		presets.setSelection(presets.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ViewGroup fields = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
		((EditText) fields.getChildAt(0)).setText("Racing");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		presets = (Spinner) openSettings(activity).getChildAt(1).findViewById(R.id.config_setting_spiner);
		assertEquals("Racing", presets.getItemAtPosition(0).toString());
	}

	@Test
	public void tiltInItsFirstModeSendsLeftAndRightOnly() throws Exception {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		RemoteJoystickActivity activity = start();
		int w = activity.padView.getWidth();
		tap(activity.padView, w / 2, activity.padView.getHeight() / 27 + w / 18);
		for (float tilt : new float[] {5f, 0f}) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] {tilt, tilt, 9.8f}).setTimestamp(1).build());
		}
		awaitCommand("PRESSUP");
		assertEquals(Arrays.asList("VK_RIGHT;PRESSDOWN;0;0;", "VK_RIGHT;PRESSUP;0;0;"), server.received());
	}

	@Test
	public void tiltSwitchedOffReleasesTheDirectionItHolds() throws Exception {
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		RemoteJoystickActivity activity = start();
		int w = activity.padView.getWidth(), y = activity.padView.getHeight() / 27 + w / 18;
		tap(activity.padView, w / 2, y);
		tap(activity.padView, w / 2, y);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {5f, 0f, 9.8f}).setTimestamp(1).build());
		tap(activity.padView, w / 2, y);
		awaitCommand("PRESSUP");
		assertEquals(Arrays.asList("VK_DOWN;PRESSDOWN;0;0;", "VK_DOWN;PRESSUP;0;0;"), server.received());
	}
}
