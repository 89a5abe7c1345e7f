package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.keymap.VirtualKeyMapper;
import lv.dalrenix.remote.ServerTestBase;

public class RemoteCustomControlActivityTest extends ServerTestBase {

	private static RemoteCustomControlActivity start() {
		RemoteCustomControlActivity pad = Robolectric.buildActivity(RemoteCustomControlActivity.class).setup().get();
		draw(pad);
		return pad;
	}

	@Test
	public void buttonSendsTheKeysSavedInItsEditor() throws Exception {
		connect();
		RemoteCustomControlActivity pad = start();
		((ViewGroup) pad.findViewById(R.id.icon_bar)).getChildAt(1).performClick();
		ActivityController<SettingActivity> list = Robolectric.buildActivity(SettingActivity.class,
				shadowOf(pad).getNextStartedActivity()).setup();
		View row = ((ViewGroup) ((ViewGroup) list.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
		row.performClick();
		SettingActivityButton editor = next(list.get(), SettingActivityButton.class);
		((Spinner) editor.findViewById(R.id.SpinnerA)).setSelection(1 + VirtualKeyMapper.getInstance().indexOfVk("VK_SHIFT"));
		((Spinner) editor.findViewById(R.id.SpinnerB)).setSelection(1 + VirtualKeyMapper.getInstance().indexOfVk("VK_F5"));
		editor.findViewById(R.id.SettingEnterButton).performClick();
		list.pause().resume();
		assertEquals("Shift + F5", ((TextView) row.findViewById(R.id.ButtonTextKeys)).getText().toString());
		pad = start();
		Rect area = ((ButtonGridLayout) pad.getCurrentPad()).buttons.get(0).hitRect;
		tap(pad.padView, area.centerX(), area.centerY());
		awaitCommand("VK_F5;PRESSUP");
		assertEquals(Arrays.asList("VK_SHIFT;PRESSDOWN;0;0;", "VK_F5;PRESSDOWN;0;0;", "VK_SHIFT;PRESSUP;0;0;", "VK_F5;PRESSUP;0;0;"),
				server.received());
	}
}
