package lv.dalrenix.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.TalviVo.main.MenuHelper;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteManager;
import dh.TalviVo.android.ActivityMenu;
import standin.server.ServerStandIn;

/**
 * Base of the tests that run the app against the server stand-in in-process on loopback: each test gets a fresh
 * stand-in (configure() sets it up) and fresh app singletons; connect() joins them the way the connect screen does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    private static final String[] SINGLETONS = {
        "app.TalviVo.main.RemoteConnection", "app.TalviVo.main.RemoteManager", "app.TalviVo.main.ControlModeManager",
        "app.TalviVo.main.MenuHelper", "app.TalviVo.main.BonusManager", "app.TalviVo.main.AppFunctionManager",
        "app.TalviVo.main.SettingKeyMap", "app.keymap.KeyCodeTable", "app.keymap.VirtualKeyMapper",
        "dh.TalviVo.android.ActivityMenu", "dh.TalviVo.android.RemoteMediaSettings", "dh.TalviVo.android.MouseConfigPrefs",
        "com.ixrovia.filetransfer.FileReceiver", "com.ixrovia.filetransfer.FileSender", "com.dradalio.main.AppConnect"
    };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected ServerStandIn server;
    protected Context context;

    /** Sets up the stand-in before it starts (PC mode, no password by default). */
    protected void configure(ServerStandIn server) {
    }

    @Before
    public final void startServer() throws Exception {
        resetSingletons();
        RemoteManager.autoReconnect = true;
        context = RuntimeEnvironment.getApplication();
        server = new ServerStandIn(folder.newFolder("server"));
        configure(server);
        server.start();
    }

    @After
    public final void stopServer() throws Exception {
        RemoteManager.autoReconnect = false;
        if (RemoteConnection.isInstanceCreated()) {
            RemoteConnection.getInstance(context).stop();
        }
        server.stop();
        resetSingletons();
    }

    /** Connects the app to the stand-in as the connect screen does, and waits for the server's VERSION. */
    protected void connect() throws Exception {
        RemoteManager.init(context, context.getSharedPreferences("MainMenuPrefsFile", 0), new Handler(Looper.getMainLooper()));
        assertTrue("connected", RemoteManager.getInstance().connectTcp("127.0.0.1"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return MenuHelper.getInstance().version > 0 || ActivityMenu.getInstance().getLevel() > 0;
            }
        });
    }

    /** Runs the main looper until the condition holds (5 s at most). Public for tests outside this base. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the stand-in has received a line that contains text; returns that line. */
    protected String awaitCommand(final String text) throws Exception {
        final String[] found = new String[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (String line : server.received()) {
                    if (line.contains(text)) {
                        found[0] = line;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** The stand-in's root folder. */
    protected File root() {
        return server.root();
    }

    /** How many of the lines the stand-in has received contain text. */
    protected int countReceived(String text) {
        int n = 0;
        for (String line : server.received()) {
            if (line.contains(text)) {
                n++;
            }
        }
        return n;
    }

    /** Draws the view once onto a bitmap of its size, as the screen would: Robolectric never calls onDraw by itself. */
    protected static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Draws the activity's window (its decor view) once, as draw(View). */
    protected static void draw(Activity activity) {
        draw(activity.getWindow().getDecorView());
    }

    /** Taps the view at x,y: an ACTION_DOWN and an ACTION_UP there, both at this moment. */
    protected static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Builds and sets up the activity that from started last, after checking that it is of type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses the button which (DialogInterface.BUTTON_...) of the latest dialog and runs the main looper. */
    protected static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names the file list shows, in its order. */
    protected static List<String> shown(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_item_name)).getText().toString());
        }
        return names;
    }

    /** Runs the main looper until the file list shows just names, in that order. */
    protected static void awaitShown(final ListView list, final String... names) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(list).equals(Arrays.asList(names));
            }
        });
    }

    private static void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
