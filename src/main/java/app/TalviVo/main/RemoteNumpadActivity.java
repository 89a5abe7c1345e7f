/*
 * Numpad remote screen built on the portrait control base class. Before delegating creation, it
 * writes the device name "Numpad" into the incoming Bundle. It then adds the numpad view and a
 * menu view to the "pnl" panel and restores the volume bar from "MainMenuPrefsFile". The options
 * menu either closes the screen or opens a device-picker dialog, whose clicks go to the
 * ExitDialogClickListener. Pause and resume are also reported to AnalyticsAgent.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;

public class RemoteNumpadActivity extends ControlBasePortraitActivity {

	SharedPreferences prefs;
	DialogInterface.OnClickListener deviceListener = new ExitDialogClickListener(this);
	NumpadKeySoundFragment numpadPanel;
	SeekBar volumeBar;
	int volume;
	TextView volumeLabel;
	SeekBar.OnSeekBarChangeListener volumeListener = new VolumeSeekBarListener(this);

	@Override
	protected final ElementGroup createElementGroup() {
		return new NumpadKeySoundFragment();
	}

	public void onCreate(Bundle paramBundle) {
		// On a fresh start the Bundle is null, so an empty one is created to carry "DeviceName"
		// into the base class's onCreate.
		if (paramBundle == null) {
			paramBundle = new Bundle();
		}
		paramBundle.putString("DeviceName", "Numpad");
		super.onCreate(paramBundle);
		// The base class may finish during its own onCreate; without this return, the view setup
		// below would still run on a closing activity.
		if (isFinishing()) {
			return;
		}
		View localMenuView = LayoutInflater.from(this).inflate(R.layout.numpadview, null);
        MenuHelper localMenu = MenuHelper.getInstance();
		View localOverView = localMenu.buildMenu(this, R.string.automation_menu, null);
		LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.pnl);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so both views fill the panel's
		// width and stack in the order they are added.
		localLinearLayout.addView(localMenuView, new LinearLayout.LayoutParams(-1, -2));
		localLinearLayout.addView(localOverView, new LinearLayout.LayoutParams(-1, -2));
		prefs = getSharedPreferences("MainMenuPrefsFile", 0);
		volumeBar = (SeekBar)findViewById(R.id.numpadVolumeBar);
		volumeBar.setOnSeekBarChangeListener(volumeListener);
		volume = prefs.getInt("VolumeSeekBar", 50);
		volumeBar.setProgress(volume);
		volumeLabel = (TextView)findViewById(R.id.numpadVolumeLabel);
		// The label colour depends on the stored volume: 9 takes the first colour, and 10 or more
		// takes the second.
		if (volume < 10) {
			volumeLabel.setTextColor(-7829368);
		} else {
			volumeLabel.setTextColor(-16777216);
		}
		setPadHelper(helper);
	}

	/**
	 * Only id 0, the id passed by the menu handler, gets a title and the device list; any other id
	 * yields a dialog with no content.
	 */
	protected Dialog onCreateDialog(int paramInt) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		if (paramInt == 0) {
			localBuilder.setTitle(R.string.menu_dlg_devicetitle);
			localBuilder.setItems(MenuHelper.getInstance().getLabels(this), deviceListener);
		}
		return localBuilder.create();
	}

	public boolean onCreateOptionsMenu(Menu paramMenu) {
		super.onCreateOptionsMenu(paramMenu);
		return true;
	}

	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Item 22 closes the screen and item 11 opens dialog 0; any other id does nothing here but is
	 * still reported as handled.
	 */
	public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
		super.onOptionsItemSelected(paramMenuItem);
		switch (paramMenuItem.getItemId()) {
			case 22:
				finish();
				break;
			case 11:
				showDialog(0);
				break;
		}
		return true;
	}

	public void onPause() {
		AnalyticsAgent.onPause(this);
		super.onPause();
	}

	public void onResume() {
		AnalyticsAgent.onResume(this);
		super.onResume();
	}
}
