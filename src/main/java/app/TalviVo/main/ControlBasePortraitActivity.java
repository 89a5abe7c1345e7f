package app.TalviVo.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

// Base of the pad screens shown upright: ControlBaseActivity builds the portrait pad layout.
public abstract class ControlBasePortraitActivity extends ControlBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			savedInstanceState = new Bundle();
		}
		savedInstanceState.putString("TalviVoType", "Portrait");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
	}
}
