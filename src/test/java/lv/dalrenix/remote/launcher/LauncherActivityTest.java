package lv.dalrenix.remote.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.TalviVo.main.ControlModeManager;
import app.TalviVo.main.MainSettingActivity;
import app.TalviVo.main.MenuHelper;
import app.TalviVo.main.NetworkManagerActivity;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteManager;
import app.TalviVo.main.RemoteMouseActivity;
import dh.TalviVo.android.ActivityMenu;
import dh.TalviVo.android.RemoteMediaActivityA;
import lv.dalrenix.remote.R;
import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

public class LauncherActivityTest extends ServerTestBase {
    @Rule
    public TestName name = new TestName();

    @Override
    protected void configure(ServerStandIn server) {
        if (name.getMethodName().startsWith("wrongPassword")) {
            server.password("secret");
        } else if (name.getMethodName().startsWith("android")) {
            server.android(true).version(10000);
        }
    }

    private LauncherActivity launch(boolean rememberServer) {
        if (rememberServer) {
            context.getSharedPreferences("MainMenuPrefsFile", 0).edit().putInt("ServiceManagerLastType", 1)
                    .putString("ServiceManagerLastString", "127.0.0.1").commit();
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, LauncherActivity.class);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private void waitForButton(final LauncherActivity activity, final int text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((Button) activity.findViewById(R.id.button_onoff)).getText().toString()
                        .equals(activity.getString(text));
            }
        });
    }

    private static AlertDialog waitForDialog(final AlertDialog previous) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d != previous && d.isShowing();
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Class<?> nextStarted(LauncherActivity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void startShowsGridsMenuAndCopiesTheServer() throws Exception {
        LauncherActivity activity = launch(false);

        assertEquals(11, ((GridView) activity.findViewById(R.id.features_list)).getAdapter().getCount());
        assertEquals(6, ((GridView) activity.findViewById(R.id.android_features)).getAdapter().getCount());
        assertEquals(activity.getString(R.string.launcher_connect), ((Button) activity.findViewById(R.id.button_onoff)).getText());

        Menu menu = activity.mToolbar.getMenu();
        assertEquals(3, menu.size());
        menu.performIdentifierAction(R.id.help, 0);
        assertEquals(MainSettingActivity.class, nextStarted(activity));
        menu.performIdentifierAction(R.id.desc, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        menu.performIdentifierAction(R.id.tutorial, 0);
        assertFalse(ShadowLog.getLogsForTag("FeedbackAPI").isEmpty());

        activity.findViewById(R.id.button_onoff).performClick();
        assertEquals(NetworkManagerActivity.class, nextStarted(activity));

        File zip = new File(Environment.getExternalStorageDirectory(), "LimitlessRemote/LimitlessRemote.zip");
        InputStream raw = activity.getResources().openRawResource(R.raw.limitless_remote);
        byte[] expected = new byte[raw.available()];
        raw.read(expected);
        assertArrayEquals(expected, Files.readAllBytes(zip.toPath()));
    }

    @Test
    public void reconnectsAtStartRefusesTheOtherModeAndDisconnects() throws Exception {
        LauncherActivity activity = launch(true);
        waitForButton(activity, R.string.launcher_disconnect);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return MenuHelper.getInstance().version == ServerStandIn.DEFAULT_VERSION;
            }
        });

        activity.findViewById(R.id.btn_android).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.disconnect_before_android), shadowOf(dialog).getMessage().toString());
        assertEquals(1, ControlModeManager.getInstance().getMode());
        assertEquals(0, activity.mViewPager.getCurrentItem());

        activity.findViewById(R.id.button_onoff).performClick();
        assertEquals(0, RemoteConnection.getInstance(context).getState());
        assertEquals(activity.getString(R.string.launcher_connect), ((Button) activity.findViewById(R.id.button_onoff)).getText());
        activity.findViewById(R.id.btn_android).performClick();
        assertEquals(2, ControlModeManager.getInstance().getMode());
        assertEquals(1, activity.mViewPager.getCurrentItem());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LauncherActivity activity = launch(true);

        AlertDialog first = waitForDialog(null);
        ((EditText) first.findViewById(R.id.etName)).setText("guess");
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog second = waitForDialog(first);
        assertNotSame(first, second);
        ((EditText) second.findViewById(R.id.etName)).setText("guess2");
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForButton(activity, R.string.launcher_connect);
        assertEquals(0, RemoteConnection.getInstance(context).getState());
        assertEquals("[guess;password;0;0;, guess2;password;0;0;]", server.received().toString());
        assertNull(context.getSharedPreferences("PasswordPrefsFile", 0).getString("127.0.0.1", null));
    }

    @Test
    public void featureTilesOpenScreensOrAskToConnect() throws Exception {
        LauncherActivity activity = launch(true);
        waitForButton(activity, R.string.launcher_disconnect);
        GridView grid = (GridView) activity.findViewById(R.id.features_list);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(RemoteMouseActivity.class, nextStarted(activity));

        activity.findViewById(R.id.button_onoff).performClick();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.tip_password_last_time), shadowOf(prompt).getTitle().toString());
        assertNull(nextStarted(activity));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NetworkManagerActivity.class, nextStarted(activity));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RemoteManager.autoReconnect);
        assertEquals(RemoteMouseActivity.class, nextStarted(activity));
    }

    @Test
    public void androidTilesKeepTheLevelGate() throws Exception {
        final LauncherActivity activity = launch(true);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ActivityMenu.getInstance().getLevel() == 10000 && activity.mViewPager.getCurrentItem() == 1;
            }
        });
        GridView grid = (GridView) activity.findViewById(R.id.android_features);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AlertDialog low = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.text_access_low),
                ((TextView) shadowOf(low).getView().findViewById(R.id.textview)).getText().toString());
        assertNull(nextStarted(activity));

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(RemoteMediaActivityA.class, nextStarted(activity));
    }
}
