package app.TalviVo.main;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import lv.dalrenix.remote.ServerTestBase;

public class RemotePPTShowActivityTest extends ServerTestBase {

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	@Test
	public void nextSlideSendsPageDownPressAndReleaseOnly() throws Exception {
		connect();
		RemotePPTShowActivity activity = Robolectric.buildActivity(RemotePPTShowActivity.class).setup().get();
		View next = activity.findViewById(R.id.buttonSlideNext);
		touch(next, MotionEvent.ACTION_DOWN);
		touch(next, MotionEvent.ACTION_MOVE);
		touch(next, MotionEvent.ACTION_UP);
		awaitCommand("VK_NEXT;PRESSUP");
		List<String> keys = new ArrayList<String>();
		for (String line : server.received()) {
			if (line.startsWith("VK_")) {
				keys.add(line);
			}
		}
		assertEquals(Arrays.asList("VK_NEXT;PRESSDOWN;0;0;", "VK_NEXT;PRESSUP;0;0;"), keys);
	}

	@Test
	public void cancelledSlideShowPressReleasesItsKeys() throws Exception {
		connect();
		RemotePPTShowActivity activity = Robolectric.buildActivity(RemotePPTShowActivity.class).setup().get();
		View show = activity.findViewById(R.id.buttonSlideShow);
		touch(show, MotionEvent.ACTION_DOWN);
		touch(show, MotionEvent.ACTION_CANCEL);
		awaitCommand("VK_F5;PRESSUP");
		awaitCommand("VK_SHIFT;PRESSUP");
	}
}
