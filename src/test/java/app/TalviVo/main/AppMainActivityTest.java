package app.TalviVo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import lv.dalrenix.remote.ServerTestBase;

public class AppMainActivityTest extends ServerTestBase {

    private static String dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View view = shadowOf(dialog).getView();
        return ((TextView) (view instanceof TextView ? view : ((ViewGroup) view).getChildAt(0))).getText().toString();
    }

    @Test
    public void gridOpensScreenAndHelpShowsText() throws Exception {
        context.getSharedPreferences("MainMenuPrefsFile", 0).edit().putInt("ServiceManagerLastType", 1)
                .putString("ServiceManagerLastString", "127.0.0.1").commit();
        final AppMainActivity menu = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        final TextView state = (TextView) menu.findViewById(R.id.btn_net_conn_state);
        waitFor(() -> menu.getString(R.string.btn_connect).equals(state.getText().toString()));

        menu.findViewById(R.id.app_main_menu_0).performClick();
        next(menu, RemoteMouseActivity.class);

        menu.findViewById(R.id.app_main_menu_help).performClick();
        assertEquals(menu.getString(R.string.app_main_help_text), dialogText());
    }

    @Test
    public void notConnectedAndroidTableAsksToConnect() throws Exception {
        AppMainActivity menu = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        menu.findViewById(R.id.app_main_button_mode_two).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.app_main_list_style2).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.app_main_list).getVisibility());

        menu.findViewById(R.id.app_main_style2_help).performClick();
        assertEquals(menu.getString(R.string.android_mode_info), dialogText());

        menu.findViewById(R.id.app_main_style2_0).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NetworkManagerActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
