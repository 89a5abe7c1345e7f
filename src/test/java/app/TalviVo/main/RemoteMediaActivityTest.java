package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import lv.dalrenix.remote.ServerTestBase;

public class RemoteMediaActivityTest extends ServerTestBase {

	private RemoteMediaActivity start() throws Exception {
		connect();
		RemoteMediaActivity activity = Robolectric.buildActivity(RemoteMediaActivity.class).setup().get();
		draw(activity);
		return activity;
	}

	private static void press(RemoteMediaActivity activity, int region) {
		Rect area = activity.mediaView.getRegions().get(region).getTouchArea();
		tap(activity.mediaView, area.centerX(), area.centerY());
	}

	private static void choose(Spinner spinner, String label) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (label.equals(spinner.getItemAtPosition(i).toString())) {
				spinner.setSelection(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void volumeUpSendsItsKey() throws Exception {
		press(start(), 9);
		awaitCommand("PRESSUP");
		assertEquals(Arrays.asList("VK_VOLUME_UP;PRESSDOWN;0;0;", "VK_VOLUME_UP;PRESSUP;0;0;"), server.received());
	}

	@Test
	public void presetGivesTheKeysAndPressOptionTheVibration() throws Exception {
		RemoteMediaActivity activity = start();
		((ViewGroup) activity.findViewById(R.id.icon_bar)).getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		SettingActivity list = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		Spinner pressOption = (Spinner) rows.getChildAt(0).findViewById(R.id.spinner2);
		Spinner preset = (Spinner) rows.getChildAt(1).findViewById(R.id.spinner1);
		choose(pressOption, context.getString(R.string.none));
		choose(preset, "GOM Player");
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		press(activity, 13);
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		choose(pressOption, context.getString(R.string.short_vibrate));
		press(activity, 13);
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		awaitCommand("VK_B;PRESSUP");
		assertEquals(Arrays.asList("VK_CONTROL;PRESSDOWN;0;0;", "VK_B;PRESSDOWN;0;0;", "VK_CONTROL;PRESSUP;0;0;", "VK_B;PRESSUP;0;0;"),
				server.received().subList(0, 4));
	}

	@Test
	public void openedForItsSettingsItClosesWithThem() throws Exception {
		connect();
		Intent intent = new Intent(context, RemoteMediaActivity.class).putExtra("toSetting", true);
		RemoteMediaActivity activity = Robolectric.buildActivity(RemoteMediaActivity.class, intent).setup().get();
		Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
		shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}
}
