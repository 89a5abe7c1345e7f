package dh.TalviVo.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import lv.dalrenix.remote.ServerTestBase;
import lv.dalrenix.remote.launcher.LauncherActivity;
import standin.server.ServerStandIn;

public class AppListViewTest extends ServerTestBase {

    @Override
    protected void configure(ServerStandIn server) {
        server.android(true);
    }

    @Test
    public void listsTheDeviceAppsAndStartsOne() throws Exception {
        Files.write(new File(root(), "apps.txt").toPath(),
                "Maps;com.example.maps\nClock;com.example.clock\n".getBytes(StandardCharsets.UTF_8));
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        connect();
        launcher.pause().resume();
        final GridView grid = (GridView) launcher.get().findViewById(R.id.grid_icon);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getChildCount() == 2;
            }
        });
        assertEquals("Clock", ((TextView) grid.getChildAt(1)).getText().toString());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals("<LRCMDType>LRAppMannager</LRCMDType><LRCMDAction>RunApp</LRCMDAction>"
                + "<LRCMDContent><PackageName>com.example.clock</PackageName></LRCMDContent>", awaitCommand("RunApp"));
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(RemoteMouseActivityA.class.getName(), next.getComponent().getClassName());
    }
}
