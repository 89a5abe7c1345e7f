package lv.dalrenix.remote;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** Runs the main looper until the condition holds (5 s at most). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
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

    private static void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
