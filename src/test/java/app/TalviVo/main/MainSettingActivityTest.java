package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import dh.TalviVo.android.RemoteMediaActivityA;
import dh.TalviVo.android.RemoteMouseConfigActivityA;
import lv.dalrenix.remote.ServerTestBase;
import lv.dalrenix.remote.launcher.LauncherActivity;

public class MainSettingActivityTest extends ServerTestBase {

    private static <T extends Activity> T open(Activity screen, int list, int position, Class<T> type) {
        ListView view = (ListView) screen.findViewById(list);
        shadowOf(view).performItemClick(position);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("toSetting", false));
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void assertOpensSettingList(Activity pad) {
        SettingActivity settings = next(pad, SettingActivity.class);
        ListView rows = (ListView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(rows.getAdapter().getCount() > 0);
    }

    private static Menu menu(LauncherActivity launcher) {
        return ((Toolbar) launcher.findViewById(lv.dalrenix.remote.R.id.toolbar)).getMenu();
    }

    @Test
    public void launcherReadmeShowsItsText() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        menu(launcher).performIdentifierAction(lv.dalrenix.remote.R.id.desc, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = (TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals(launcher.getString(lv.dalrenix.remote.R.string.readme_text), text.getText().toString());
    }

    @Test
    public void itemsOpenTheirSettings() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        menu(launcher).performIdentifierAction(lv.dalrenix.remote.R.id.help, 0);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        MainSettingActivity screen = Robolectric.buildActivity(MainSettingActivity.class, intent).setup().get();
        assertEquals(3, ((ListView) screen.findViewById(R.id.gl_lv)).getCount());
        assertEquals(2, ((ListView) screen.findViewById(R.id.al_lv)).getCount());

        RemoteMouseSettingActivity mouse = open(screen, R.id.gl_lv, 0, RemoteMouseSettingActivity.class);
        assertEquals(50, ((SeekBar) mouse.findViewById(R.id.mouseSpeedBar)).getProgress());
        assertOpensSettingList(open(screen, R.id.gl_lv, 1, RemoteMediaActivity.class));
        RemoteJoystickActivity joystick = open(screen, R.id.gl_lv, 2, RemoteJoystickActivity.class);
        View pad = joystick.findViewById(R.id.custom_landscape);
        draw(pad);
        assertOpensSettingList(joystick);

        open(screen, R.id.al_lv, 0, RemoteMouseConfigActivityA.class);
        assertOpensSettingList(open(screen, R.id.al_lv, 1, RemoteMediaActivityA.class));
    }
}
