/*
 * Turns the touch-mouse screen into a slide-show remote, with previous, next, slide-show and end
 * buttons, a cursor-type spinner, a left-click button and a touch pad. Like the mouse screen, it
 * closes when no connection or manager exists. Otherwise it asks for a reconnect if needed and
 * wires every view to a listener built from this activity. Pointer speed is fixed here instead of
 * read from preferences, and pause and resume only report to analytics.
 */
package app.TalviVo.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.analytics.agent.AnalyticsAgent;

public class RemotePPTShowActivity extends TouchMouseActivity {

	/**
	 * Receives spinner selections; the adapter below adds arrow, pen and highlighter in that
	 * order, so positions 0, 1 and 2 map to them.
	 */
	public AdapterView.OnItemSelectedListener slideSelectListener = new CursorSelectListener(this);
	/**
	 * These three are touch listeners rather than click listeners, so the buttons report press and
	 * release as separate events.
	 */
	View.OnTouchListener prevTouchListener = new PrevSlideTouchListener(this);
	View.OnTouchListener nextTouchListener = new NextSlideTouchListener(this);
	View.OnTouchListener laserTouchListener = new SlideShowKeyTouchListener(this);
	private View.OnClickListener overlayClickListener = new BlackScreenClickListener(this);


	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		RemoteManager localRemoteManager = RemoteManager.getInstance();
		if ((!RemoteConnection.isInstanceCreated()) || (localRemoteManager == null)) {
			finish();
			return;
		}
		if (!localRemoteManager.isConnected()) {
			localRemoteManager.startReconnect();
		}
		setContentView(R.layout.ppt);
		Spinner localSpinner = (Spinner)findViewById(R.id.slideCursorSpinner);
		// The adapter starts empty; the three add calls fix the positions the spinner reports.
		ArrayAdapter localArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
		localArrayAdapter.add(getText(R.string.cursor_arrow));
		localArrayAdapter.add(getText(R.string.cursor_pen));
		localArrayAdapter.add(getText(R.string.cursor_highlighter));
		localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		localSpinner.setAdapter(localArrayAdapter);
		localSpinner.setOnItemSelectedListener(slideSelectListener);
		Button localButton1 = (Button)findViewById(R.id.buttonSlidePrev);
		Button localButton2 = (Button)findViewById(R.id.buttonSlideNext);
		localButton1.setOnTouchListener(prevTouchListener);
		localButton2.setOnTouchListener(nextTouchListener);
		((Button)findViewById(R.id.buttonSlideShow)).setOnTouchListener(laserTouchListener);
		((Button)findViewById(R.id.buttonSlideEnd)).setOnClickListener(overlayClickListener);
		((Button)findViewById(R.id.buttonMouseLeft)).setOnClickListener(mouseLeftListener);
		mouseView = (TouchMouseView)findViewById(R.id.imageMouseView);
		mouseView.setDrawListener(callback);
		mouseView.connection = connection;
		seekBar = (SeekBar)findViewById(R.id.mouseSpeedBar);
		seekBar.setOnSeekBarChangeListener(seekListener);
		// A fixed speed of 100 gives a sensitivity of 100 / 50.0 = 2.0, twice the mouse screen's
		// default; no saved preference is read here.
		speed = 100;
		seekBar.setProgress(speed);
		sensitivity = (float) (speed / 50.0);
		mouseView.sensitivity = sensitivity;
		// The menu is built with a null click listener, whereas the mouse screen passes one.
		View localMenuView = MenuHelper.getInstance().buildMenu(this, R.string.presentation_menu, null);
		LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.pnl);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the menu spans the panel's
		// width.
		localLinearLayout.addView(localMenuView, new LinearLayout.LayoutParams(-1, -2));
	}

	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}
