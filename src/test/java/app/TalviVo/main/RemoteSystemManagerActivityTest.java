package app.TalviVo.main;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import lv.dalrenix.remote.ServerTestBase;

public class RemoteSystemManagerActivityTest extends ServerTestBase {

	private RemoteSystemManagerActivity start() throws Exception {
		connect();
		return Robolectric.buildActivity(RemoteSystemManagerActivity.class).setup().get();
	}

	private static void answer(RemoteSystemManagerActivity activity, int buttonId, int which) {
		activity.findViewById(buttonId).performClick();
		answer(which);
	}

	@Test
	public void confirmedShutDownReachesTheServer() throws Exception {
		RemoteSystemManagerActivity activity = start();
		answer(activity, R.id.buttonSysShutdown, DialogInterface.BUTTON_POSITIVE);
		assertEquals("shutdown;cmd;0;0;", awaitCommand("cmd;"));
	}

	@Test
	public void cancelSendsNothingAndCloseWindowSendsOnlyAltF4() throws Exception {
		RemoteSystemManagerActivity activity = start();
		answer(activity, R.id.buttonSysRestart, DialogInterface.BUTTON_NEGATIVE);
		answer(activity, R.id.buttonSysMenu, DialogInterface.BUTTON_POSITIVE);
		answer(activity, R.id.buttonSysLock, DialogInterface.BUTTON_POSITIVE);
		awaitCommand("lock;cmd");
		assertEquals(Arrays.asList("VK_MENU;PRESSDOWN;0;0;", "VK_F4;PRESSDOWN;0;0;", "VK_F4;PRESSUP;0;0;",
				"VK_MENU;PRESSUP;0;0;", "lock;cmd;0;0;"), server.received());
	}
}
