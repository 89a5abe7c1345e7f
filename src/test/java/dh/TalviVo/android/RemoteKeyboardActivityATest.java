package dh.TalviVo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

public class RemoteKeyboardActivityATest extends ServerTestBase {
    private View pad;
    private int bw;
    private int bh;

    @Override
    protected void configure(ServerStandIn server) {
        server.android(true);
    }

    private RemoteKeyboardActivityA open() throws Exception {
        connect();
        RemoteKeyboardActivityA a = Robolectric.buildActivity(RemoteKeyboardActivityA.class,
                new Intent(context, RemoteKeyboardActivityA.class)).setup().get();
        draw(a);
        pad = a.findViewById(R.id.custom_landscape);
        bw = pad.getWidth() / 10;
        return a;
    }

    private void press(int col, int row) {
        float x = col * bw + bw / 2f;
        float y = row * bh + bh / 2f;
        tap(pad, x, y);
    }

    @Test
    public void keySendsAndroidKeyName() throws Exception {
        open();
        bh = pad.getHeight() / 5;
        press(0, 1);
        assertEquals("KEYCODE_Q;PRESSDOWN;0;0;", awaitCommand("PRESSDOWN"));
        awaitCommand("KEYCODE_Q;PRESSUP;0;0;");
    }

    @Test
    public void symbolsKeyThenDoneCloses() throws Exception {
        RemoteKeyboardActivityA a = open();
        bh = pad.getHeight() / 5;
        press(0, 4);
        bh = pad.getHeight() / 4;
        press(0, 1);
        assertEquals("KEYCODE_COMMA;PRESSDOWN;0;0;", awaitCommand("PRESSDOWN"));
        assertFalse(a.isFinishing());
        press(9, 3);
        assertTrue(a.isFinishing());
    }
}
