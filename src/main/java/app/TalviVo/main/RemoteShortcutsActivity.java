/*
 * Presents swipeable pages with tabs above them: a remote desktop explorer, a merged start-menu
 * explorer and a shortcuts panel. LocaleChecker.isChinese() picks the layout and decides whether a
 * third tab is wired, and tabWidth splits the screen width by the tab count.
 * DesktopStartMenuController receives every page component and the shared RemoteConnection. It
 * loads the current tab at start, gets first chance at each key press, and reloads when the
 * activity resumes with a non-zero connection state.
 */
package app.TalviVo.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrovia.Util.LoadingView;
import com.ixrovia.control.RemoteFileExplorer;
import com.ixrovia.control.MergedRemoteFileExplorer;

import java.util.ArrayList;
import java.util.List;

import lv.dalrenix.util.LocaleChecker;

public class RemoteShortcutsActivity extends CommonBaseActivity {

	DesktopStartMenuController pageController;
	ViewPager pager;
	List<View> pages;
	private ShortcutsPanel shortcutsPanel;
	private RemoteConnection connection;
	private TextView explorerTab;
	private TextView extTab;
	private TextView thirdTab;
	LoadingView explorerLoading;
	LoadingView extLoading;
	View divider;
	/**
	 * Set once from the locale in onCreate; it chooses the layout, the third tab, the tab width
	 * and the unload in onDestroy.
	 */
	private boolean useAltLayout = false;
	/**
	 * Pixel width of one tab, for example 1080 px gives 540 with two tabs or 360 with the alt
	 * layout.
	 */
	int tabWidth = 0;
	int currentTab = 0;
	/**
	 * Built with the activity; the pages list must be filled before pager.setAdapter, which
	 * onCreate does.
	 */
	PagerAdapter pagerAdapter = new ShortcutsPagerAdapter(this);

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		useAltLayout = LocaleChecker.isChinese();
		if (useAltLayout) {
			setContentView(R.layout.shortcuts);
		} else {
			setContentView(R.layout.shortcutsen);
		}
		RemoteManager localRemoteManager = RemoteManager.getInstance();
		// Only when both a connection and a manager exist is the shared connection fetched and
		// handed to the panel and controller.
		if ((RemoteConnection.isInstanceCreated()) && (localRemoteManager != null)) {
			if (!localRemoteManager.isConnected()) {
				localRemoteManager.startReconnect();
			}
			connection = RemoteConnection.getInstance(this);
		} else {
			finish();
		}
		RemoteFileExplorer desktopExplorer = new RemoteFileExplorer(this);
		MergedRemoteFileExplorer startMenuExplorer = new MergedRemoteFileExplorer(this);
		// FrameLayout draws children in the order added, so the LoadingView added second covers
		// the explorer.
		FrameLayout desktopPage = new FrameLayout(this);
		explorerLoading = new LoadingView(this);
		explorerLoading.show();
		desktopPage.addView(desktopExplorer);
		desktopPage.addView(explorerLoading);
		desktopExplorer.setLoadListener(new DesktopVisibilityListener(this));
		FrameLayout startMenuPage = new FrameLayout(this);
		extLoading = new LoadingView(this);
		extLoading.show();
		startMenuPage.addView(startMenuExplorer);
		startMenuPage.addView(extLoading);
		startMenuExplorer.setRefreshListener(new StartMenuVisibilityListener(this));
		shortcutsPanel = new ShortcutsPanel(this);
		shortcutsPanel.setConnection(connection);
		// The controller gets all three components and the connection before reloadCurrentTab uses
		// them.
		pageController = new DesktopStartMenuController(this);
		pageController.setDesktopExplorer(desktopExplorer);
		pageController.setStartMenuExplorer(startMenuExplorer);
		pageController.setShortcutsPanel(shortcutsPanel);
		pageController.setConnection(connection);
		pageController.reloadCurrentTab();
		pager = (ViewPager)findViewById(R.id.shortcutsPager);
		pages = new ArrayList<View>();
		// Insertion order fixes page indices 0 desktop, 1 start menu, 2 shortcuts panel, matching
		// the TabClickListener indices.
		pages.add(desktopPage);
		pages.add(startMenuPage);
		pages.add(shortcutsPanel.getView());
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		explorerTab = (TextView)findViewById(R.id.explorerTab);
		extTab = (TextView)findViewById(R.id.exeTab);
		explorerTab.setOnClickListener(new TabClickListener(this, 0));
		extTab.setOnClickListener(new TabClickListener(this, 1));
		// thirdTab is only looked up with the alt layout and stays null otherwise.
		if (useAltLayout) {
			thirdTab = (TextView)findViewById(R.id.thirdTab);
			thirdTab.setOnClickListener(new TabClickListener(this, 2));
		}
		divider = findViewById(R.id.tabDivider);
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		// Integer division drops any remainder, for example 1081 / 2 = 540.
		tabWidth = (localDisplayMetrics.widthPixels / 2);
		if (useAltLayout) {
			tabWidth = (localDisplayMetrics.widthPixels / 3);
		}
	}

	public void onDestroy() {
		super.onDestroy();
		if (useAltLayout) {
			shortcutsPanel.unloadShortcuts();
		}
	}

	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// When the controller returns true the key is consumed, and the default handling is
		// skipped.
		if (pageController.handleBackKey(paramInt)) {
			return true;
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	public void onResume() {
		super.onResume();
		// The reload is skipped while connection.state is 0.
		if (connection.state != 0) {
			pageController.reloadCurrentTab();
		}
	}
}
