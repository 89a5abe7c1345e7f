/*
 * Shows a touch-pad mouse screen for an existing remote connection, with wheel, centre and
 * left-click buttons and a speed slider that use listeners inherited from TouchMouseActivity.
 * onCreate closes the screen when no connection or manager exists. Otherwise it wires the views,
 * then loadSettings copies the saved speed and button layout into the slider and the mouse view.
 * onResume repeats loadSettings, and the menu key shows or hides a settings overlay.
 */
package app.TalviVo.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;

public class RemoteMouseActivity extends TouchMouseActivity {

	private View.OnClickListener overlayClickListener = new OpenMouseSettingsClickListener(this);
	/**
	 * Starts true because onCreate adds the overlay in its visible state.
	 */
	private boolean overlayVisible = true;
	private View overlayView;

	/**
	 * Writes to seekBar and mouseView, so it may run only after onCreate has looked both up.
	 */
	private void loadSettings() {
		speed = prefs.getInt("MouseSeekBar", 50);
		seekBar.setProgress(speed);
		// Slider value 50 is neutral: the default 50 gives 1.0, 100 gives 2.0 and 0 gives 0.0.
		sensitivity = (float) (speed / 50.0);
		mouseView.sensitivity = sensitivity;
		mouseView.setLayoutMode(prefs.getInt("MouseButtonPos", 0));
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		RemoteManager localRemoteManager = RemoteManager.getInstance();
		// With no created connection or no manager, the screen closes before any layout is set.
		if ((!RemoteConnection.isInstanceCreated()) || (localRemoteManager == null)) {
			finish();
			return;
		}
		if (!localRemoteManager.isConnected()) {
			localRemoteManager.startReconnect();
		}
		setContentView(R.layout.remotemouse);
		Button localButton1 = (Button)findViewById(R.id.buttonMouseWheelUp);
		Button localButton2 = (Button)findViewById(R.id.buttonMouseWheewlDown);
		localButton1.setOnClickListener(wheelUpListener);
		localButton2.setOnClickListener(wheelDownListener);
		((Button)findViewById(R.id.buttonMouseCenter)).setOnClickListener(centerListener);
		((Button)findViewById(R.id.buttonMouseLeft)).setOnClickListener(mouseLeftListener);
		mouseView = (TouchMouseView)findViewById(R.id.imageMouseView);
		mouseView.setDrawListener(callback);
		mouseView.connection = connection;
		seekBar = (SeekBar)findViewById(R.id.mouseSpeedBar);
		seekBar.setOnSeekBarChangeListener(seekListener);
		loadSettings();
		overlayView = MenuHelper.getInstance().buildMenu(this, R.string.mouse_menu, overlayClickListener);
		((LinearLayout)findViewById(R.id.pnl)).addView(overlayView, new LinearLayout.LayoutParams(-1, -2));
		Toast.makeText(this, R.string.instuction_mouse, 0).show();
	}

	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// 82 is KeyEvent.KEYCODE_MENU; each press flips the overlay between GONE and VISIBLE.
		if (paramInt == 82) {
			if (overlayVisible) {
				overlayVisible = false;
				overlayView.setVisibility(View.GONE);
			} else {
				overlayVisible = true;
				overlayView.setVisibility(View.VISIBLE);
			}
		}
		// The key is still passed on, so default menu handling runs as well.
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
		// Re-reads preferences so a speed or button position changed elsewhere applies on return.
		loadSettings();
	}
}
