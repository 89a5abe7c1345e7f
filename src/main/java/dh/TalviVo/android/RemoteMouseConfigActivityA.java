package dh.TalviVo.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;

/* Android mouse settings: speed and cursor shape, kept by MouseConfigPrefs */
public class RemoteMouseConfigActivityA extends AppCompatActivity {

	int mouseShape;
	int mouseSpeed;
	AdapterView.OnItemSelectedListener shapeListener = new MouseShapeSelectListener(this);
	SeekBar.OnSeekBarChangeListener speedListener = new MouseSpeedSeekListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mouse_setting_android);
		MouseConfigPrefs.getInstance().init(this);
		mouseSpeed = MouseConfigPrefs.getInstance().getMouseSpeed();
		mouseShape = MouseConfigPrefs.getInstance().getMouseShape();
		SeekBar seekBar = (SeekBar) findViewById(R.id.mouse_speed_bar);
		seekBar.setProgress(mouseSpeed);
		seekBar.setOnSeekBarChangeListener(speedListener);
		Spinner spinner = (Spinner) findViewById(R.id.mouse_shape_spinner);
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
		adapter.add(getText(R.string.atoa_shape_arrow));
		adapter.add(getText(R.string.atoa_shape_hand));
		adapter.add(getText(R.string.atoa_shape_dot));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(mouseShape);
		spinner.setOnItemSelectedListener(shapeListener);
	}
}
