package app.TalviVo.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import dh.TalviVo.android.ActivityMenu;
import lv.dalrenix.remote.ServerTestBase;
import standin.server.ServerStandIn;

public class RemoteFileManagerActivityTest extends ServerTestBase {

    @Rule
    public TestName test = new TestName();

    private RemoteFileManagerActivity activity;

    @Override
    protected void configure(ServerStandIn server) {
        if (test.getMethodName().startsWith("android")) {
            server.android(true).version(20204);
        }
    }

    private void open() throws Exception {
        connect();
        activity = Robolectric.buildActivity(RemoteFileManagerActivity.class,
                new Intent(context, RemoteFileManagerActivity.class)).setup().get();
    }

    private ListView remoteList() {
        activity.findViewById(R.id.remote_tab).performClick();
        return (ListView) ((ViewGroup) activity.pages.get(1)).getChildAt(0);
    }

    private ListView localList() {
        activity.findViewById(R.id.local_tab).performClick();
        return (ListView) activity.pages.get(0);
    }

    private static void tap(final ListView list, final String name) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(list).contains(name);
            }
        });
        int row = shown(list).indexOf(name);
        list.performItemClick(list.getChildAt(row), row, 0);
    }

    /** Taps the row of name and picks an item of the menu dialog it opens. */
    private static void pick(ListView list, String name, int item) throws Exception {
        tap(list, name);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        return b;
    }

    private static File phone(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    private static void awaitToast(final int text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(org.robolectric.RuntimeEnvironment.getApplication().getString(text));
            }
        });
    }

    @Test
    public void remoteListShowsTheServerRootAndThePathBarGoesUp() throws Exception {
        Files.write(new File(root(), "a.txt").toPath(), "hello".getBytes());
        Files.write(new File(root(), "Desktop/d.txt").toPath(), "d".getBytes());
        open();
        ListView remote = remoteList();
        assertTrue(awaitCommand("FileListReq").contains("<FilePath>/</FilePath>"));
        awaitShown(remote, "Desktop", "StartMenu", "a.txt", "apps.txt");
        tap(remote, "Desktop");
        awaitShown(remote, "d.txt");
        TextView path = (TextView) activity.findViewById(R.id.fc_file_path);
        assertEquals("/Desktop", path.getText().toString());
        activity.findViewById(R.id.fc_file_path_go_up).performClick();
        awaitShown(remote, "Desktop", "StartMenu", "a.txt", "apps.txt");
        assertEquals("/", path.getText().toString());
    }

    @Test
    public void talkBackUserBrowsesTheRemoteList() throws Exception {
        shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        open();
        awaitShown(remoteList(), "Desktop", "StartMenu", "apps.txt");
    }

    @Test
    public void downloadArrivesByteForByte() throws Exception {
        byte[] data = random(25000);
        Files.write(new File(root(), "big.bin").toPath(), data);
        open();
        pick(remoteList(), "big.bin", 2);
        awaitToast(R.string.m_102);
        assertArrayEquals(data, Files.readAllBytes(phone("big.bin").toPath()));
    }

    @Test
    public void uploadArrivesByteForByte() throws Exception {
        byte[] data = random(23456);
        Files.write(phone("up.bin").toPath(), data);
        open();
        pick(localList(), "up.bin", 0);
        assertTrue(awaitCommand("PushPrepare").contains("<FilePath>/</FilePath>"));
        awaitToast(R.string.m_102);
        assertArrayEquals(data, Files.readAllBytes(new File(root(), "up.bin").toPath()));
    }

    @Test
    public void deleteRemovesTheFile() throws Exception {
        File remoteFile = new File(root(), "old.txt");
        Files.write(remoteFile.toPath(), "x".getBytes());
        Files.write(phone("gone.txt").toPath(), "y".getBytes());
        open();
        ListView remote = remoteList();
        pick(remote, "old.txt", 1);
        awaitCommand("DeleteFile");
        awaitShown(remote, "Desktop", "StartMenu", "apps.txt");
        assertFalse(remoteFile.exists());
        final ListView local = localList();
        pick(local, "gone.txt", 1);
        assertFalse(phone("gone.txt").exists());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !shown(local).contains("gone.txt");
            }
        });
    }

    @Test
    public void downloadOfAFileThePhoneHoldsIsAnsweredExist() throws Exception {
        Files.write(new File(root(), "same.txt").toPath(), "server".getBytes());
        Files.write(phone("same.txt").toPath(), "phone!".getBytes());
        open();
        pick(remoteList(), "same.txt", 2);
        awaitCommand("<LRCMDAction>Exist</LRCMDAction>");
        awaitToast(R.string.m_102);
        assertEquals("phone!", new String(Files.readAllBytes(phone("same.txt").toPath())));
    }

    @Test
    public void uploadRefusedByThePcShowsFailure() throws Exception {
        Files.write(phone("up.txt").toPath(), "u".getBytes());
        open();
        ListView remote = remoteList();
        tap(remote, "StartMenu");
        awaitCommand("<FilePath>/StartMenu</FilePath>");
        new File(root(), "StartMenu").delete();
        pick(localList(), "up.txt", 0);
        assertTrue(awaitCommand("PushPrepare").contains("<FilePath>/StartMenu</FilePath>"));
        awaitToast(R.string.m_103);
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void androidMenuRefusesTheFileManagerBelowLevel20205() throws Exception {
        connect();
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(ActivityMenu.getInstance().launchActivity(menu, 3));
        assertNull(shadowOf(menu).getNextStartedActivity());
        TextView text = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textview);
        assertEquals(context.getString(R.string.text_access_low), text.getText().toString());
    }
}
