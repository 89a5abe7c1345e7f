package dh.TalviVo.android;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

public class RemoteSystemManagerActivityATest extends ServerTestBase {

    @Override
    protected void configure(ServerStandIn server) {
        server.android(true);
    }

    private RemoteSystemManagerActivityA open() throws Exception {
        connect();
        return Robolectric.buildActivity(RemoteSystemManagerActivityA.class,
                new Intent(context, RemoteSystemManagerActivityA.class)).setup().get();
    }

    @Test
    public void lockAfterConfirm() throws Exception {
        RemoteSystemManagerActivityA a = open();
        a.findViewById(R.id.btn_sys_lock).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("lock;cmd;0;0;", awaitCommand(";cmd;"));
    }

    @Test
    public void cancelSendsNothingBrightnessNeedsNoConfirm() throws Exception {
        RemoteSystemManagerActivityA a = open();
        a.findViewById(R.id.btn_sys_poweroff).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        a.findViewById(R.id.btn_sys_brightness_plus).performClick();
        a.findViewById(R.id.btn_sys_brightness_minus).performClick();
        awaitCommand("brightnessminus;cmd;0;0;");
        a.findViewById(R.id.btn_sys_restart).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        awaitCommand("restart;cmd;0;0;");
        assertEquals("[brightnessplus;cmd;0;0;, brightnessminus;cmd;0;0;, restart;cmd;0;0;]",
                server.received().toString());
    }
}
