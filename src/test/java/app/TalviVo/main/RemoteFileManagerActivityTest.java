package app.TalviVo.main;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lv.dalrenix.remote.ServerTestBase;

public class RemoteFileManagerActivityTest extends ServerTestBase {

    private RemoteFileManagerActivity activity;

    private void open() throws Exception {
        connect();
        activity = Robolectric.buildActivity(RemoteFileManagerActivity.class,
                new Intent(context, RemoteFileManagerActivity.class)).setup().get();
    }

    private ListView remoteList() throws Exception {
        activity.findViewById(R.id.remote_tab).performClick();
        return (ListView) ((ViewGroup) activity.pages.get(1)).getChildAt(0);
    }

    private static List<String> shown(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_item_name)).getText().toString());
        }
        return names;
    }

    /** Waits until the list shows name, taps its row and picks menu item of the dialog that opens. */
    private static void pick(final ListView list, final String name, int item) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(list).contains(name);
            }
        });
        int row = shown(list).indexOf(name);
        list.performItemClick(list.getChildAt(row), row, 0);
        ShadowAlertDialog.getLatestAlertDialog();
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static byte[] random(int n) {
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        return b;
    }

    private static void awaitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void remoteListShowsTheServerRoot() throws Exception {
        Files.write(new File(root(), "a.txt").toPath(), "hello".getBytes());
        open();
        final ListView remote = remoteList();
        assertTrue(awaitCommand("FileListReq").contains("<FilePath>/</FilePath>"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(remote).equals(Arrays.asList("Desktop", "StartMenu", "a.txt", "apps.txt"));
            }
        });
    }

    @Test
    public void downloadArrivesByteForByte() throws Exception {
        byte[] data = random(25000);
        Files.write(new File(root(), "big.bin").toPath(), data);
        open();
        pick(remoteList(), "big.bin", 2);
        awaitToast("File transfer complete");
        assertArrayEquals(data, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "big.bin").toPath()));
    }

    @Test
    public void uploadArrivesByteForByte() throws Exception {
        byte[] data = random(23456);
        Files.write(new File(Environment.getExternalStorageDirectory(), "up.bin").toPath(), data);
        open();
        ListView local = (ListView) activity.pages.get(0);
        pick(local, "up.bin", 0);
        assertTrue(awaitCommand("PushPrepare").contains("<FilePath>/</FilePath>"));
        awaitToast("File transfer complete");
        assertArrayEquals(data, Files.readAllBytes(new File(root(), "up.bin").toPath()));
    }

    @Test
    public void deleteRemovesTheFile() throws Exception {
        File doomed = new File(root(), "old.txt");
        Files.write(doomed.toPath(), "x".getBytes());
        open();
        final ListView remote = remoteList();
        pick(remote, "old.txt", 1);
        awaitCommand("DeleteFile");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !shown(remote).contains("old.txt");
            }
        });
        assertFalse(doomed.exists());
    }
}
