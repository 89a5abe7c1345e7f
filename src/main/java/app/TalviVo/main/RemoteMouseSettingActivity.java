/*
 * Edits two mouse settings for the remote: pointer speed on a seek bar and which side the buttons
 * sit on in a spinner. Both values are read from the "MainMenuPrefsFile" preferences when the
 * screen is created. Changes are passed to the two listener objects, which are built with this
 * activity so they can reach its fields and prefs.
 */
package app.TalviVo.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;

public class RemoteMouseSettingActivity extends AppCompatActivity {

	/**
	 * Spinner index read from "MouseButtonPos": 0 for the left label, 1 for the right label,
	 * following the order the labels are added to the adapter.
	 */
	int buttonPos;
	int mouseSpeed;
	public AdapterView.OnItemSelectedListener buttonPosListener = new MouseButtonPosListener(this);
	SharedPreferences prefs;
	SeekBar.OnSeekBarChangeListener speedListener = new MouseSeekBarListener(this);

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.mousesetting);
		prefs = getSharedPreferences("MainMenuPrefsFile", 0);
		// When the key has never been saved, the bar starts at 50.
		mouseSpeed = prefs.getInt("MouseSeekBar", 50);
		buttonPos = prefs.getInt("MouseButtonPos", 0);
		SeekBar localSeekBar = (SeekBar)findViewById(R.id.mouseSpeedBar);
		// The progress is set before the listener is attached, so loading the stored value does
		// not report a change to speedListener.
		localSeekBar.setProgress(mouseSpeed);
		localSeekBar.setOnSeekBarChangeListener(speedListener);
		Spinner localSpinner = (Spinner)findViewById(R.id.mouseButtonSpinner);
		ArrayAdapter localArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
		// Add order fixes the indexes: moving the right label first would make a stored 0 select
		// it.
		localArrayAdapter.add(getText(R.string.mouse_layout_left));
		localArrayAdapter.add(getText(R.string.mouse_layout_right));
		localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		localSpinner.setAdapter(localArrayAdapter);
		localSpinner.setSelection(buttonPos);
		localSpinner.setOnItemSelectedListener(buttonPosListener);
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}
}
