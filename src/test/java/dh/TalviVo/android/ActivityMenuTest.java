package dh.TalviVo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import lv.dalrenix.remote.ServerTestBase;
import lv.dalrenix.remote.launcher.LauncherActivity;
import standin.server.ServerStandIn;

public class ActivityMenuTest extends ServerTestBase {

    @Override
    protected void configure(ServerStandIn server) {
        server.android(true).version(19999);
    }

    @Test
    public void levelBelowGateShowsAccessLow() throws Exception {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        connect();
        launcher.pause().resume();
        GridView features = (GridView) launcher.get().findViewById(R.id.android_features);
        features.performItemClick(features.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getText(R.string.text_access_low),
                ((TextView) dialog.findViewById(R.id.textview)).getText());
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
        features.performItemClick(features.getChildAt(1), 1, 0);
        assertEquals(RemoteMediaActivityA.class.getName(),
                shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
