package app.TalviVo.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import lv.dalrenix.remote.ServerTestBase;

public class RemoteShortcutsActivityTest extends ServerTestBase {

    private RemoteShortcutsActivity open() throws Exception {
        connect();
        return Robolectric.buildActivity(RemoteShortcutsActivity.class,
                new Intent(context, RemoteShortcutsActivity.class)).setup().get();
    }

    private static void tap(ListView list, String name) {
        int row = shown(list).indexOf(name);
        list.performItemClick(list.getChildAt(row), row, 0);
    }

    @Test
    public void desktopTabBrowsesAndOpensOnThePc() throws Exception {
        new File(root(), "Desktop/sub").mkdirs();
        Files.write(new File(root(), "Desktop/notes.txt").toPath(), "n".getBytes());
        Files.write(new File(root(), "Desktop/sub/inner.doc").toPath(), "i".getBytes());
        RemoteShortcutsActivity activity = open();
        awaitCommand("<LRCMDType>GetPath</LRCMDType><LRCMDAction>Desktop</LRCMDAction>");
        ListView desktop = (ListView) ((ViewGroup) activity.pages.get(0)).getChildAt(0);
        awaitShown(desktop, "sub", "notes.txt");
        tap(desktop, "sub");
        awaitShown(desktop, "inner.doc");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        awaitShown(desktop, "sub", "notes.txt");
        tap(desktop, "notes.txt");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(awaitCommand("OpenFile").contains("<FileName>/Desktop/notes.txt</FileName>"));
    }

    @Test
    public void startMenuTabListsTheStartMenuFolder() throws Exception {
        Files.write(new File(root(), "StartMenu/app.lnk").toPath(), "l".getBytes());
        new File(root(), "StartMenu/Tools").mkdirs();
        RemoteShortcutsActivity activity = open();
        activity.findViewById(R.id.exeTab).performClick();
        ListView menu = (ListView) ((ViewGroup) activity.pages.get(1)).getChildAt(0);
        awaitShown(menu, "Tools", "app");
        tap(menu, "app");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(awaitCommand("OpenFile").contains("<FileName>/StartMenu/app.lnk</FileName>"));
    }

    @Test
    public void pickedFileIsAddedWithItsNameAsXmlText() throws Exception {
        Files.write(new File(root(), "Tom & Jerry.txt").toPath(), "t".getBytes());
        open().pages.get(2).findViewById(R.id.btnAddDir).performClick();
        ListView explorer = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        awaitShown(explorer, "Desktop", "StartMenu", "Tom & Jerry.txt", "apps.txt");
        tap(explorer, "Tom & Jerry.txt");
        assertTrue(awaitCommand("ShortcutsAdd").contains("<Path>/Tom &amp; Jerry.txt</Path>"));
    }

    @Test
    @Config(qualifiers = "zh")
    public void customShortcutsStayGatedByPoints() throws Exception {
        RemoteShortcutsActivity activity = open();
        activity.findViewById(R.id.thirdTab).performClick();
        View bar = activity.findViewById(R.id.btnAddShortcut);
        assertTrue(bar.isShown());
        bar.performClick();
        assertEquals(context.getString(R.string.buymajorversion),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(bar.isShown());
        assertFalse(context.getSharedPreferences("AppFunctionManagerPrefFile", 0).getBoolean("AppFunctionsSaveKey0", false));
        activity.findViewById(R.id.btnOpenBonusManager).performClick();
        assertEquals(AppBonusManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.explorerTab).performClick();
        awaitCommand("<FilePath>/Desktop</FilePath>");
        for (String line : server.received()) {
            assertFalse(line, line.contains("ShortcutsReq"));
        }
    }
}
