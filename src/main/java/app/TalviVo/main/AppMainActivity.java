/*
 * Runs the launcher menu screen. It picks between two tables of menu labels, and a bonus app-list
 * page, from the connection state and the ControlModeManager mode. It wires RemoteConnection and
 * RemoteManager to a shared Handler. Opening an entry either launches it directly or first shows a
 * dialog asking to connect. On creation it also caches an ad channel id in preferences and copies
 * a bundled zip to external storage, recopying it when the installed versionCode is newer than the
 * stored one.
 */
package app.TalviVo.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import dh.TalviVo.android.ActivityMenu;
import dh.TalviVo.android.AppListView;

public class AppMainActivity extends Activity {
	
	/**
	 * The single RemoteConnection instance. Its state field drives both the toolbar look in
	 * updateViewState and whether selectItemWithMode shows the connect dialog (state 0) or opens
	 * the entry.
	 */
	RemoteConnection dialogHelper;
	
	/**
	 * The last index passed to selectItemWithMode. It is set even when the start-app dialog is
	 * shown instead of opening the entry.
	 */
	int selectedIndex;

	private SharedPreferences prefs;
	
	private LinearLayout topLayout;
	private Button menuButton;
	private ImageButton leftTabButton;
	private ImageButton rightTabButton;
	
	private TableLayout firstTable;
	
	/**
	 * Sized 32 so the help and bonus labels can sit at fixed slots 30 and 31. Only slots 0-10, 30
	 * and 31 are filled, and the rest stay null.
	 */
	private TextView[] firstRowLabels = new TextView[32];

	private TableLayout secondTable;
	/**
	 * Same layout as firstRowLabels, but only slots 0-5, 30 and 31 are filled.
	 */
	private TextView[] secondRowLabels = new TextView[32];
	
	private LinearLayout bonusLayout;
	private AppListView remoteListView;
	
	// click listener for menu button (connect button)
	View.OnClickListener toolbarClickListener = new NetworkClickListener(this);

	private Handler updateHandler = new MainMessageHandler(this);
	private View.OnClickListener backClickListener = new OpenSettingsListener(this);
	
	// listeners for change control mode
	private View.OnClickListener modeOneClickListener = new ModeOneClickListener(this);
	private View.OnClickListener modeTwoClickListener = new ModeTwoClickListener(this);

	private View.OnClickListener indexClickListener = new AppMainActivityIndexClickListener(this);
	private View.OnClickListener helpClickListener = new HelpDialogClickListener(this);
	private View.OnClickListener showInfoClickListener = new ShowInfoDialogListener(this);
	private View.OnClickListener openBonusClickListener = new OpenBonusManagerListener(this); 
	/**
	 * extracts the bundled data file into Environment.getExternalStorageDirectory().getAbsolutePath()
	 */
	private void extractDataFile() {
		// mkdir below creates only this one folder level, so its parent storage directory must
		// already exist.
		String parentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LimitlessRemote";
		try {
			String dataFilePath = parentPath + "/LimitlessRemote.zip";

			File parentFolder = new File(parentPath);
			if (!parentFolder.exists()) {
				parentFolder.mkdir();
			}
			
			// delete old version data file.
			int curVersionCode = prefs.getInt("versionCode", 1);
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// The stored versionCode defaults to 1, so a first install with versionCode 1 keeps
			// any existing file. For example, a stored 3 against an installed 4 deletes the zip so
			// it is rewritten below.
			if ( curVersionCode < pInfo.versionCode ) {
				File targetFile = new File(dataFilePath);
				targetFile.delete();
				Log.v("LimitlessRemote", "Delete old file");
			}
			
			File dataFile = new File(dataFilePath);
			// The copy only runs when the file is absent, either after the delete above or on
			// first run.
			if ( !dataFile.exists() ) {
				Log.v("LimitlessRemote", "Write file");

				try (InputStream zipFile = getResources().openRawResource(R.raw.limitless_remote);
						FileOutputStream targetFile = new FileOutputStream(dataFilePath)) {
					// Copies the raw resource in 8 KB blocks until read returns 0 or -1. Each
					// write uses only the realSize bytes actually read.
					byte[] buffer = new byte[8 * 1024];
					int realSize = 0;
					while ((realSize = zipFile.read(buffer)) > 0) {
						targetFile.write(buffer, 0, realSize);
					}
				}
				// now we can guarantee LimitlessRemote.zip would be valid.
				// update version code in the preference.
				SharedPreferences.Editor editor = prefs.edit();
				// The versionCode is saved only after the copy block finished without an
				// exception. If the copy fails, the old code stays stored and the next launch
				// tries again.
				editor.putInt("versionCode", pInfo.versionCode);
				editor.commit();
			} else {
				Log.v("LimitlessRemote", "File exist");
			}
		} catch ( Exception exc ) {
			// Every failure, including a missing package or an I/O error, is only logged, so
			// onCreate carries on without the data file.
			Log.v("LimitlessRemote", "Data file not extracted: " + exc);
		}
	}
	
	/**
	 * Refreshes the toolbar and the visible table. Call it after the connection state or mode
	 * changes; onResume calls it each time.
	 */
	final void updateViewState() {
		// A nonzero state shows the btn_connect text with the red icon and green text. State 0
		// shows btn_disconnect with the green icon and light gray text, and makes both tab buttons
		// visible.
		if (dialogHelper.state != 0) {
			menuButton.setText(R.string.btn_connect);
			Drawable imgAfterTextView = this.getResources().getDrawable(R.drawable.icon_net_red);
			imgAfterTextView.setBounds(DensityUtil.dipToPx(this, 0), DensityUtil.dipToPx(this, 0),
					DensityUtil.dipToPx(this, 10), DensityUtil.dipToPx(this, 10));
			menuButton.setCompoundDrawables(imgAfterTextView, null, null, null);

			menuButton.setTextColor(Color.GREEN);
			// Mode 2 gives the left tab 0xFF2F2F2F and the right 0xFF666666; any other mode swaps
			// the two shades.
			if (ControlModeManager.getInstance().getMode() == 2) {
				leftTabButton.setBackgroundColor(0xFF2F2F2F);
				rightTabButton.setBackgroundColor(0xFF666666);
			} else {
				leftTabButton.setBackgroundColor(0xFF666666);
				rightTabButton.setBackgroundColor(0xFF2F2F2F);
			}
		} else {
			menuButton.setText(R.string.btn_disconnect);
			Drawable imgAfterTextView = this.getResources().getDrawable(R.drawable.icon_net_green);
			imgAfterTextView.setBounds(DensityUtil.dipToPx(this, 0), DensityUtil.dipToPx(this, 0),
					DensityUtil.dipToPx(this, 10), DensityUtil.dipToPx(this, 10));
			menuButton.setCompoundDrawables(imgAfterTextView, null, null, null);

			menuButton.setTextColor(Color.LTGRAY);
			rightTabButton.setVisibility(View.VISIBLE);
			leftTabButton.setVisibility(View.VISIBLE);
			if (ControlModeManager.getInstance().getMode() == 2) {
				leftTabButton.setBackgroundColor(0xFF2F2F2F);
				rightTabButton.setBackgroundColor(0xFF666666);
			} else {
				rightTabButton.setBackgroundColor(0xFF2F2F2F);
				leftTabButton.setBackgroundColor(0xFF666666);
			}
		}
		// In mode 2, the bonus page with a live app list appears only when state is nonzero and
		// the ActivityMenu level is above 20000. For example, state 1 with level 30000 shows the
		// bonus page, while state 0 or level 20000 shows the second table. Each branch cancels or
		// requests the app list to match what is visible.
		if (ControlModeManager.getInstance().getMode() == 2) {
			firstTable.setVisibility(View.GONE);

			// if allow to use app list
			if (dialogHelper.state == 0 ||
					ActivityMenu.getInstance().getLevel() <= 20000) {
				bonusLayout.setVisibility(View.GONE);
				remoteListView.cancelAppList();
			
				secondTable.setVisibility(View.VISIBLE);
			} else {
				bonusLayout.setVisibility(View.VISIBLE);
				remoteListView.requestAppList();
			
				secondTable.setVisibility(View.GONE);
			}
			
		} else {
			bonusLayout.setVisibility(View.GONE);
			remoteListView.cancelAppList();
			secondTable.setVisibility(View.GONE);
			
			firstTable.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The dialog id that onCreateDialog recognises.
	 */
	static final int DIALOG_START_APP = 2;
	
	/**
	 * Mode 0 is the mode that can be blocked by the connect dialog.
	 */
	final public void selectItem(int index) {
		selectItemWithMode(index, 0);
	}
	
	final public void selectItemWithMode(int index, int mode) {
		selectedIndex = index;
		// The dialog appears only for mode 0 while state is 0. Any other mode opens the entry
		// regardless of the connection state.
		if ( mode == 0 && dialogHelper.state == 0 ) {
			showDialog(DIALOG_START_APP);
		} else {
			// Mode 2 launches through ActivityMenu; every other mode opens a screen through
			// MenuHelper.
			if (ControlModeManager.getInstance().getMode() == 2) {
				ActivityMenu.getInstance().launchActivity(this, index);
			} else {
				MenuHelper.getInstance().openScreen(this, index);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.app_main_menu);
		
		com.analytics.agent.AnalyticsAgent.init();
		
		menuButton = (Button) findViewById(R.id.btn_net_conn_state);

		topLayout = (LinearLayout) findViewById(R.id.app_main_top);
		LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// Both the ad channel and the versionCode used by extractDataFile live in this private
		// preferences file.
		prefs = getSharedPreferences("MainMenuPrefsFile", MODE_PRIVATE);
		
		// read channel id from manifest, write into shared preference
		int channelId = prefs.getInt("AdChannel", 0);
		// 0 means no channel is cached yet. Meta-data is read only until a nonzero value is
		// stored.
		if ( channelId == 0 ) {
			// read AD_CHANNEL from meta data.
			try {
				Bundle appBundle = getPackageManager().getApplicationInfo(getPackageName(),
						PackageManager.GET_META_DATA).metaData;
				// Bundle.getInt returns 0 when the key is absent, so 0 would be stored and the
				// lookup repeated on the next launch.
				channelId = appBundle.getInt("DH_APP_CHANNEL");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				// A missing package falls back to channel 1.
				channelId = 1;
			}
			
			// update value
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("AdChannel", channelId);
			editor.commit();
		}

		// A connection left from an earlier run is stopped, and its pending disconnect is
		// cancelled, before the instance is fetched again and bound to this activity.
		if (RemoteConnection.isInstanceCreated()) {
			// if a connection exists, stop it.
			dialogHelper = RemoteConnection.getInstance(this);
			dialogHelper.stop();
			dialogHelper.cancelDisconnect();
		}
		
		// initialize the connection helper
		dialogHelper = RemoteConnection.getInstance(this);
		dialogHelper.context = this;
		// automatically reconnect to pc when try to discovery PC
		RemoteManager.autoReconnect = true;
		// init receives the preferences and the update handler. The following attach registers
		// this activity as the receiver of that handler's updates.
		RemoteManager.init(this, prefs, updateHandler);
		RemoteManager.getInstance().attach(this, updateHandler);
		menuButton.setOnClickListener(toolbarClickListener);

		leftTabButton = (ImageButton) findViewById(R.id.app_main_button_mode_one);
		leftTabButton.setOnClickListener(modeOneClickListener);
		rightTabButton = (ImageButton) findViewById(R.id.app_main_button_mode_two);
		rightTabButton.setOnClickListener(modeTwoClickListener);
		
		firstTable = (TableLayout) findViewById(R.id.app_main_list);
		firstTable.setVisibility(View.VISIBLE);
		
		// Each label's tag holds its menu index, and one shared indexClickListener serves all of
		// them.
		firstRowLabels[0] = (TextView) findViewById(R.id.app_main_menu_0);
		firstRowLabels[1] = (TextView) findViewById(R.id.app_main_menu_1);
		firstRowLabels[2] = (TextView) findViewById(R.id.app_main_menu_2);
		firstRowLabels[3] = (TextView) findViewById(R.id.app_main_menu_3);
		firstRowLabels[4] = (TextView) findViewById(R.id.app_main_menu_4);
		firstRowLabels[5] = (TextView) findViewById(R.id.app_main_menu_5);
		firstRowLabels[6] = (TextView) findViewById(R.id.app_main_menu_6);
		firstRowLabels[7] = (TextView) findViewById(R.id.app_main_menu_7);
		firstRowLabels[8] = (TextView) findViewById(R.id.app_main_menu_8);
		firstRowLabels[9] = (TextView) findViewById(R.id.app_main_menu_9);
		firstRowLabels[10] = (TextView) findViewById(R.id.app_main_menu_10);
		// The help and bonus labels get their own listeners and no tag.
		firstRowLabels[30] = (TextView) findViewById(R.id.app_main_menu_help);
		firstRowLabels[31] = (TextView) findViewById(R.id.app_main_menu_openbonus); // click to open bonus manager
		
		firstRowLabels[0].setTag(0);
		firstRowLabels[0].setOnClickListener(indexClickListener);
		firstRowLabels[1].setTag(1);
		firstRowLabels[1].setOnClickListener(indexClickListener);
		firstRowLabels[2].setTag(2);
		firstRowLabels[2].setOnClickListener(indexClickListener);
		firstRowLabels[3].setTag(3);
		firstRowLabels[3].setOnClickListener(indexClickListener);
		firstRowLabels[4].setTag(4);
		firstRowLabels[4].setOnClickListener(indexClickListener);
		firstRowLabels[5].setTag(5);
		firstRowLabels[5].setOnClickListener(indexClickListener);
		firstRowLabels[6].setTag(6);
		firstRowLabels[6].setOnClickListener(indexClickListener);
		firstRowLabels[7].setTag(7);
		firstRowLabels[7].setOnClickListener(indexClickListener);
		firstRowLabels[8].setTag(8);
		firstRowLabels[8].setOnClickListener(indexClickListener);
		firstRowLabels[9].setTag(9);
		firstRowLabels[9].setOnClickListener(indexClickListener);
		firstRowLabels[10].setTag(10);
		firstRowLabels[10].setOnClickListener(indexClickListener);
		firstRowLabels[30].setOnClickListener(helpClickListener);
		firstRowLabels[31].setOnClickListener(openBonusClickListener);

		secondTable = (TableLayout) findViewById(R.id.app_main_list_style2);
		secondTable.setVisibility(View.GONE);
		
		secondRowLabels[0] = (TextView) findViewById(R.id.app_main_style2_0);
		secondRowLabels[1] = (TextView) findViewById(R.id.app_main_style2_1);
		secondRowLabels[2] = (TextView) findViewById(R.id.app_main_style2_2);
		secondRowLabels[3] = (TextView) findViewById(R.id.app_main_style2_3);
		secondRowLabels[4] = (TextView) findViewById(R.id.app_main_style2_4);
		secondRowLabels[5] = (TextView) findViewById(R.id.app_main_style2_5);
		// In the second table, slot 30 opens the info dialog rather than the help dialog used by
		// the first table.
		secondRowLabels[30] = (TextView) findViewById(R.id.app_main_style2_help);
		secondRowLabels[31] = (TextView) findViewById(R.id.app_main_style2_openbonus);
		
		secondRowLabels[0].setTag(0);
		secondRowLabels[0].setOnClickListener(indexClickListener);
		secondRowLabels[1].setTag(1);
		secondRowLabels[1].setOnClickListener(indexClickListener);
		secondRowLabels[2].setTag(2);
		secondRowLabels[2].setOnClickListener(indexClickListener);
		secondRowLabels[3].setTag(3);
		secondRowLabels[3].setOnClickListener(indexClickListener);
		secondRowLabels[4].setTag(4);
		secondRowLabels[4].setOnClickListener(indexClickListener);
		secondRowLabels[5].setTag(5);
		secondRowLabels[5].setOnClickListener(indexClickListener);
		secondRowLabels[30].setOnClickListener(showInfoClickListener);
		secondRowLabels[31].setOnClickListener(openBonusClickListener);
		
		bonusLayout = (LinearLayout) findViewById(R.id.app_main_remote_app_page);
		// The ActivityMenu view is inserted at position 0, ahead of whatever the app list view
		// adds to bonusLayout.
		bonusLayout.addView(ActivityMenu.getInstance().createMenuView(this, 0, null), 0);
		
		// The list view receives the connection helper. updateViewState later requests or cancels
		// its app list.
		remoteListView = new AppListView(this, bonusLayout, dialogHelper);
		
		// copy data into sdcard
		extractDataFile();

		findViewById(R.id.app_main_back).setOnClickListener(backClickListener);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Any other id yields a dialog with no title or buttons.
		if (id == DIALOG_START_APP) {
			builder.setTitle(R.string.string_connect_before_start_app_tag);
			builder.setPositiveButton(R.string.connect, new DialogForwardListener(this));
			builder.setNegativeButton(R.string.string_cancel_tag, new ClearFlagDialogListener(this));
		}

		return builder.create();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 22 is matched in onOptionsItemSelected to finish the activity.
		menu.add(0, 22, 0, getText(R.string.menu_quit_app));
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only schedules a disconnect rather than dropping the link at once.
		// CommonBaseActivity.onResume cancels such a pending disconnect.
		dialogHelper.scheduleDisconnect();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case 22:
			finish();
			break;
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// automatically reconnect to pc when try to discovery PC
		RemoteManager.autoReconnect = true;
		com.analytics.agent.AnalyticsAgent.onResume(this);

		// update the view according to current mode (connected?)
		updateViewState();
		// The manager may be null here, so updates are reattached to this activity's handler only
		// when an instance exists.
		RemoteManager remoteManager = RemoteManager.getInstance();
		if ( remoteManager != null ) {
			remoteManager.attach(this, updateHandler);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
