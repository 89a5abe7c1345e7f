package dh.TalviVo.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.TalviVo.main.RemoteMediaView;
import app.TalviVo.main.SettingActivity;
import app.TalviVo.main.SettingActivityButton;
import app.keymap.KeyCodeTable;
import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

public class RemoteMediaActivityATest extends ServerTestBase {

    @Override
    protected void configure(ServerStandIn server) {
        server.android(true);
    }

    private RemoteMediaActivityA open() throws Exception {
        connect();
        RemoteMediaActivityA a = Robolectric.buildActivity(RemoteMediaActivityA.class,
                new Intent(context, RemoteMediaActivityA.class)).setup().get();
        draw(a);
        return a;
    }

    private static void pressFirstButton(RemoteMediaActivityA a) {
        RemoteMediaView view = (RemoteMediaView) a.findViewById(R.id.media_view);
        Rect r = view.getRegions().get(0).getTouchArea();
        tap(view, r.centerX(), r.centerY());
    }

    @Test
    public void buttonSendsAndroidKey() throws Exception {
        RemoteMediaActivityA a = open();
        pressFirstButton(a);
        assertEquals("KEYCODE_DPAD_CENTER;PRESSDOWN;0;0;", awaitCommand("PRESSDOWN"));
        awaitCommand("KEYCODE_DPAD_CENTER;PRESSUP;0;0;");
    }

    @Test
    public void buttonSettingsChangeTheKey() throws Exception {
        RemoteMediaActivityA a = open();
        ((ViewGroup) a.findViewById(R.id.menu)).getChildAt(1).performClick();
        ShadowActivity.IntentForResult list = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(12443, list.requestCode);
        Activity settings = Robolectric.buildActivity(SettingActivity.class, list.intent).setup().get();
        ListView rows = (ListView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(2).performClick();
        Intent edit = shadowOf(settings).getNextStartedActivity();
        SettingActivityButton editor = Robolectric.buildActivity(SettingActivityButton.class, edit).setup().get();
        ((Spinner) editor.findViewById(R.id.SpinnerA)).setSelection(1 + KeyCodeTable.getInstance().indexOfVk("KEYCODE_ENTER"));
        editor.findViewById(R.id.SettingEnterButton).performClick();
        pressFirstButton(a);
        assertEquals("KEYCODE_ENTER;PRESSDOWN;0;0;", awaitCommand("PRESSDOWN"));
        awaitCommand("KEYCODE_ENTER;PRESSUP;0;0;");
    }
}
