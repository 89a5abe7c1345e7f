/*
 * Hosts a remote-control pad screen in portrait or landscape, chosen by the TalviVoType
 * saved-state value. When the pad view reports its layout, onLayoutCreated builds a
 * subclass-supplied ElementGroup sized to that view and routes its output to padEventListener. The
 * group is then paused, resumed and updated along with the activity lifecycle. The screen closes
 * at once when no connection or manager exists.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

public abstract class ControlBaseActivity extends CommonBaseActivity {

	/**
	 * Set false in onCreate; no method here sets it true.
	 */
	boolean initialized;
	
	ElementGroup currentPad;
	String deviceName;
	
	int viewWidth;
	int viewHeight;
	
	CommonPadView padView;
	protected RemoteConnection helper;

	DialogInterface.OnClickListener menuClickListener = new ExitClickListener(this);
	
	LayoutListener drawListener = new ViewDrawListener(this);
	
	/**
	 * Called on each layout pass to build a fresh pad for the current view size.
	 */
	protected abstract ElementGroup createElementGroup();

	final public ElementGroup getCurrentPad() {
		return currentPad;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewWidth = 0;
		viewHeight = 0;
		
		initialized = false;
		
		RemoteManager remoteManager = RemoteManager.getInstance();
		// Without both a connection instance and a manager the screen finishes immediately and
		// nothing else is set up.
		if ((!RemoteConnection.isInstanceCreated()) || remoteManager == null) {
			finish();
			return;
		}
		
		if ( !remoteManager.isConnected() ) {
			remoteManager.startReconnect();
		}
		

		// initialize the connection helper
		helper = RemoteConnection.getInstance(this);
		// Read from the saved state, not from the intent.
		padType = savedInstanceState.getString("TalviVoType");
		
		Bundle receivedBundle = getIntent().getExtras();
		if ( receivedBundle != null ) {
			// The intent's DeviceName wins, and the saved state is used only when the intent gives
			// none.
			deviceName = receivedBundle.getString("DeviceName");
		}
		
		// fall back to the device name in the bundle
		if ( deviceName == null ) {
			deviceName = savedInstanceState.getString("DeviceName");
		}

		if (padType.equals("Portrait")) {
			setContentView(R.layout.control_pad_portrait);
			padView = ((CommonPadView) findViewById(R.id.custom_portrait));
		} else if (padType.equals("Landscape")) {
			setContentView(R.layout.control_pad_landscape);
			padView = ((CommonPadView) findViewById(R.id.custom_landscape));
		} else {
			// An unrecognised pad type leaves padView null and attaches no draw or touch listener.
			return;
		}
		padView.setDrawListener(drawListener);
		padView.setOnTouchListener(touchListener);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Id 0 builds a list of MenuHelper labels handled by menuClickListener. Any other id gives
		// an empty dialog.
		if (id == 0) {
			builder.setTitle(R.string.connect);
			builder.setItems(MenuHelper.getInstance().getLabels(this),
					menuClickListener);
		}

		return builder.create();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if ( currentPad != null ) {
			// Calls update on the final pad, the same step taken on a replaced pad in
			// onLayoutCreated.
			currentPad.update();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if ( currentPad != null ) currentPad.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if ( currentPad != null ) currentPad.resume();
	}

	String padType;
	
	/**
	 * Runs again on each new layout. The old pad is paused and updated before it is replaced, so
	 * only one group is active.
	 */
	void onLayoutCreated(View view) {
		viewWidth = view.getWidth();
		viewHeight = view.getHeight();
		
		if ( currentPad != null ) { 
			currentPad.pause();
			currentPad.update();
		}
		currentPad = createElementGroup();

		// The new group receives the view size through width and height keys. start is called
		// after setSink so output has a target from the beginning.
		Bundle context = new Bundle();
		context.putInt("width", viewWidth);
		context.putInt("height", viewHeight);
		
		currentPad.setSink(padEventListener);
		currentPad.start(context, this);
		
	}
	
	// listener for touch event in the control pad view
	CommandSink padEventListener = new DispatchListener(this);

	// dispatch touch event to pad elements
    View.OnTouchListener touchListener = new TouchListener(this);
}
