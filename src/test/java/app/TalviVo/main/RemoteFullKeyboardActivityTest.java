package app.TalviVo.main;

import static app.TalviVo.main.RemoteMouseActivityTest.touch;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import lv.dalrenix.remote.ServerTestBase;

public class RemoteFullKeyboardActivityTest extends ServerTestBase {

    @Test
    public void qKeySendsPressAndRelease() throws Exception {
        connect();
        RemoteFullKeyboardActivity activity = Robolectric.buildActivity(RemoteFullKeyboardActivity.class).setup().get();
        CommonPadView pad = activity.padView;
        draw(pad);
        float x = pad.getWidth() / 20f, y = pad.getHeight() * 5 / 14f;
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        touch(pad, MotionEvent.ACTION_UP, x, y);
        awaitCommand("VK_Q;PRESSUP");
        assertEquals("[VK_Q;PRESSDOWN;0;0;, VK_Q;PRESSUP;0;0;]", server.received().toString());
    }
}
