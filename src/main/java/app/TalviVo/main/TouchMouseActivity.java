/*
 * Activity that drives a remote mouse over a RemoteConnection. Accelerometer readings go to an
 * AccelerometerListener. The volume keys send wheel commands, and click, dialog, seek bar and
 * layout callbacks are separate classes that each receive this activity. The sensor listener is
 * registered in onCreate and onResume and unregistered in onPause and onDestroy, so readings only
 * arrive while the activity is in the foreground.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

public class TouchMouseActivity extends CommonBaseActivity {

	protected TouchMouseView mouseView;
	protected SeekBar seekBar;
	protected float sensitivity;
	protected SharedPreferences prefs;
	protected int speed;

	private SensorManager sensorManager;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wheelTicks = 0;
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, accelSensor, SensorManager.SENSOR_DELAY_GAME);
        // A single connection obtained through getInstance is also handed to setPadHelper.
        connection = RemoteConnection.getInstance(TouchMouseActivity.this);
        setPadHelper(connection);
        vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
		// A private preferences file opened by name, so any code that opens "MainMenuPrefsFile"
		// sees the same values.
		prefs = getSharedPreferences("MainMenuPrefsFile", Context.MODE_PRIVATE);

        // Touch count, gyro mode and wheel ticks start from zero on each creation.
        touchCount = 0;
        gyroMode = 0;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	Dialog dialog;
    	// Only id 0 has content: a modifier list from MenuHelper whose choice goes to
    	// dialogListener. Any other id yields an empty dialog.
    	switch(id) {
    	case 0:
            builder.setTitle(R.string.modifier);
            builder.setItems(MenuHelper.getInstance().getLabels(this), dialogListener);
            dialog = builder.create();
    		break;
    	default:
    		dialog = builder.create();
    		break;
    	}
        return dialog;
    }    
    	
	DialogInterface.OnClickListener dialogListener = new MouseExitDialogListener(this);    

	protected SeekBar.OnSeekBarChangeListener seekListener = new MouseSensitivitySeekBarListener(this);
	
	public LayoutListener callback = new ViewSizeListener(this);

	/**
	 * Package-private state shared with the listener classes in this package, which receive this
	 * activity.
	 */
	float tiltX, tiltY;
	int touchCount;
	int gyroMode;
	int pointerX, pointerY;
	protected RemoteConnection connection;
	SensorEventListener sensorListener = new AccelerometerListener(this);
	int wheelTicks;
	Sensor accelSensor;
	Vibrator vibrator;

	protected View.OnClickListener mouseLeftListener = new SensorToggleListener(this);
	
	View.OnClickListener mouseRightListener = new ShowDialogClickListener(this);
	
	/**
	 * Sends press, move and release as three messages in that order. From a press at 9000, up
	 * moves to 0 and down moves to 18000, which is 9000 either way.
	 */
	void sendWheel(boolean isUp) {
		connection.send("<DHCC_SIMPLE>wheel;PRESSDOWN;0;9000;</DHCC_SIMPLE>");
		int length = isUp ? 0 : 18000;
		String command = "<DHCC_SIMPLE>wheel;move;0;" + length + ";</DHCC_SIMPLE>";
		connection.send(command);
		command = "<DHCC_SIMPLE>wheel;PRESSUP;0;" + length + ";</DHCC_SIMPLE>";
		connection.send(command);		
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result = false;
    	// Volume keys are consumed as wheel up and wheel down, so the system does not handle them;
    	// other keys go to the base class.
    	if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
    		sendWheel(true);
    		result = true;
    	} else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
    		sendWheel(false);
    		result = true;
    	} else {
    		result = super.onKeyDown(keyCode, event);
    	}
		return result;
	}
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		// Volume key releases are consumed too, so neither the press nor the release of these keys
		// reaches the system.
		if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
			result = true;
		} else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
			result = true;
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	protected View.OnClickListener wheelUpListener = new TrueFlagClickListener(this);

	protected View.OnClickListener wheelDownListener = new FalseFlagClickListener(this);
	
	protected View.OnClickListener centerListener = new ConnectClickListener(this);

	@Override
	public void onPause() {
		super.onPause(); 
		// Stops accelerometer updates while paused; onResume registers the listener again.
		sensorManager.unregisterListener(sensorListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		sensorManager.unregisterListener(sensorListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		sensorManager.registerListener(sensorListener, accelSensor, SensorManager.SENSOR_DELAY_GAME);
	}
    
}
