package app.TalviVo.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

// Base of the pad screens shown sideways: ControlBaseActivity builds the landscape pad layout.
public abstract class ControlBaseLandscapeActivity extends ControlBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			savedInstanceState = new Bundle();
		}
		savedInstanceState.putString("TalviVoType", "Landscape");
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onCreate(savedInstanceState);
	}
}
