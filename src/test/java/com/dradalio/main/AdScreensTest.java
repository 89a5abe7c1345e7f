package com.dradalio.main;

import static lv.dalrenix.remote.ServerTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Before
    public void startServer() throws Exception {
        resetConnect();
        AdServer.start();
    }

    @After
    public void stopServer() throws Exception {
        AdServer.stop();
        resetConnect();
    }

    // Dropped instances stay reachable, as the app's singleton does: a collected one's finalize would release the
    // shared storage and receiver of the next test.
    private static final List<Object> dropped = new ArrayList<>();

    private static void resetConnect() throws Exception {
        Field field = AppConnect.class.getDeclaredField("instance");
        field.setAccessible(true);
        dropped.add(field.get(null));
        field.set(null, null);
        AppConnect.packageReceiver = null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static TheAdVirtualGoods openStore() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppConnect.getInstance(caller).showGoodsWall(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(TheAdVirtualGoods.class, intent).setup().get();
    }

    @Test
    public void storeListsGoodsWithZeroBalanceAndRefusesBuy() throws Exception {
        final TheAdVirtualGoods store = openStore();
        waitFor(() -> !store.isLoading);

        final View root = store.getWindow().getDecorView();
        assertNotNull(find(root, "\u4f60\u62e5\u6709\u79ef\u5206\uff1a0"));
        ListView list = store.goodsList;
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertNotNull(find(row, "\u91d1\u5e01\u793c\u5305"));

        touch(row);
        waitFor(() -> find(store.getWindow().getDecorView(), "\u7269\u54c1\u8be6\u60c5") != null);
        touch(store.buyButton);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "\u8d2d\u4e70\u5931\u8d25".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AdServer.received.get(AdServer.received.size() - 1).contains("\"vgid\":\"1\""));
    }

    @Test
    public void earnOpensOfferWall() throws Exception {
        final TheAdVirtualGoods store = openStore();
        waitFor(() -> !store.isLoading);
        touch(store.winButton);
        Intent intent = shadowOf(store).getNextStartedActivity();
        WebActivity wall = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(AppConfig.serverUrl + "/wall/tpl?2012072010", shadowOf(wall.webView).getLastLoadedUrl());
    }

    @Test
    public void unreachableServerOffersRefresh() throws Exception {
        String url = AppConfig.serverUrl;
        final TheAdVirtualGoods store;
        try {
            AppConfig.serverUrl = "http://127.0.0.1:1";
            store = openStore();
            waitFor(() -> find(store.getWindow().getDecorView(), "\u5237\u65b0\u5217\u8868") != null);
        } finally {
            AppConfig.serverUrl = url;
        }
        waitFor(() -> "\u83b7\u53d6\u7269\u54c1\u5217\u8868\u5931\u8d25".equals(ShadowToast.getTextOfLatestToast()));
        find(store.getWindow().getDecorView(), "\u5237\u65b0\u5217\u8868").performClick();
        waitFor(() -> store.goodsList.getAdapter() != null && store.goodsList.getAdapter().getCount() == 2);
    }

    public static class AdHostActivity extends Activity {
        int receivers;

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            receivers++;
            return super.registerReceiver(receiver, filter);
        }
    }

    @Test
    public void adViewLeavesNoReceiverOnItsActivity() {
        AdHostActivity host = Robolectric.buildActivity(AdHostActivity.class).setup().get();
        new AdView(host, null);
        assertEquals(0, host.receivers);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:x"))));
    }

    @Test
    public void downloadPromptCancels() throws Exception {
        DownManagement prompt = Robolectric.buildActivity(DownManagement.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
    }
}
