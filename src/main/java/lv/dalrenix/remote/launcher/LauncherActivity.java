/*
 * Hosts the launcher screen: a toolbar, a tab bar and a two-page pager holding the PC and Android
 * control fragments. onCreate binds views, resets any connection left by an earlier instance, sets
 * up RemoteManager with this activity's handler, builds the fragments and pager, then copies the
 * bundled server archive to external storage. onResume calls refreshTabs, which reads the
 * connection state and the ControlModeManager mode to pick the tab and page and to lock swiping
 * while connected. onDestroy schedules a disconnect rather than stopping at once.
 */
package lv.dalrenix.remote.launcher;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.analytics.agent.AnalyticsAgent;

import app.TalviVo.main.ControlModeManager;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import lv.dalrenix.remote.R;
import lv.dalrenix.remote.android.ControlAndroidFragment;
import lv.dalrenix.remote.pc.ControlPCFragment;

public class LauncherActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_bar)
    View mTabBar;
    @BindView(R.id.viewpager)
    LauncherViewPager mViewPager;

    /**
     * Page 0 holds the PC fragment and page 1 the Android fragment; refreshTabs relies on index 1
     * being a ControlAndroidFragment.
     */
    Fragment[] fragments = new Fragment[2];
    LauncherTabBarController tabBarController;
    RemoteConnection connection;

    private SharedPreferences prefs;

    private Handler handler = new LauncherHandler(this);

    boolean destroyed;

    /**
     * Needs onCreate to have filled fragments and tabBarController; the Android branch refreshes
     * that fragment's layout before showing its page.
     */
    final void refreshTabs() {
        // state 0 means no active connection
        tabBarController.updateConnectButton(connection.getState() != 0);

        // mode 2 is the Android control mode
        if (ControlModeManager.getInstance().getMode() == 2) {
            tabBarController.selectAndroidTab();
            ((ControlAndroidFragment) fragments[1]).updateLayout();
            mViewPager.setCurrentItem(1);
        } else {
            tabBarController.selectWindowsTab();
            mViewPager.setCurrentItem(0);
        }

        // Pages can be swiped only while disconnected, so a live session stays on the tab of its
        // mode.
        mViewPager.setSwipeEnabled(connection.getState() == 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        AnalyticsAgent.init();
        ButterKnife.bind(this);

        mToolbar.setTitle(R.string.launcher_title);
        mToolbar.inflateMenu(R.menu.launcher_toolbar_menu);
        mToolbar.setOnMenuItemClickListener(new OptionsMenuListener(this));

        this.destroyed = false;

        prefs = getSharedPreferences("MainMenuPrefsFile", 0);

        tabBarController = new LauncherTabBarController(this, mTabBar, new LauncherRefreshListener(this));

        // An instance left from before is stopped and its pending disconnect cancelled before this
        // activity takes it over.
        if (RemoteConnection.isInstanceCreated()) {
            connection = RemoteConnection.getInstance(this);
            connection.stop();
            connection.cancelDisconnect();
        }

        connection = RemoteConnection.getInstance(this);
        connection.setContext(this);

        RemoteManager.autoReconnect = true;
        RemoteManager.init(this, prefs, handler);
        RemoteManager.getInstance().attach(this, handler);

        fragments[0] = ControlPCFragment.newInstance();
        fragments[1] = ControlAndroidFragment.newInstance();

        mViewPager.setAdapter(new LauncherPagerAdapter(this, getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new LauncherPageChangeListener(this));

        copyServerToSD();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The disconnect is only scheduled here; a later onCreate that finds the instance cancels
        // it through cancelDisconnect.
        connection.scheduleDisconnect();
        destroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        AnalyticsAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        RemoteManager.autoReconnect = true;
        AnalyticsAgent.onResume(this);

        refreshTabs();

        RemoteManager remoteManager = RemoteManager.getInstance();

        if (remoteManager != null) {
            remoteManager.attach(this, handler);
        }
    }

    // Copies the bundled server archive from the raw resources to external storage.
    private void copyServerToSD() {
        SharedPreferences settings = prefs;

        String filepath_dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/LimitlessRemote";

        try {
            String filepath = filepath_dir + "/LimitlessRemote.zip";
            File f = new File(filepath_dir);
            if (!f.exists()) {
                f.mkdir();
            }

            // A missing key reads as 1. Example: stored 3 and installed versionCode 4, so the old
            // archive is deleted and written again below.
            int lastVersion = settings.getInt("versionCode", 1);
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (lastVersion < info.versionCode) {
                File del = new File(filepath);
                del.delete();
                Log.v("LimitlessRemote", "Delete old file");
            }

            f = new File(filepath);
            // An existing archive returns early, so the stored version is updated only after a
            // fresh write.
            if (f.exists()) {
                Log.v("LimitlessRemote", "File exist");
                return;
            }

            Log.v("LimitlessRemote", "Write file");

            try (InputStream in = getResources().openRawResource(R.raw.limitless_remote);
                 FileOutputStream out = new FileOutputStream(filepath)) {
                byte[] buffer = new byte[8192];

                int c;
                // read returns -1 at end of stream, so copying stops at any non-positive count.
                while ((c = in.read(buffer)) > 0) {
                    out.write(buffer, 0, c);
                }
            }

            //set version in settings
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("versionCode", info.versionCode);
            editor.commit();
        } catch (Exception e) {
            Log.v("LimitlessRemote", "Server archive not copied: " + e);
        }
    }
}
