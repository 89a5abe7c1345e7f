package dh.TalviVo.android;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.analytics.agent.AnalyticsAgent;

import app.TalviVo.main.ControlBaseLandscapeActivity;
import app.TalviVo.main.ElementGroup;

/* Android keyboard: the KeyboardPad on the landscape pad; 'Done' closes it */
public class RemoteKeyboardActivityA extends ControlBaseLandscapeActivity {

	@Override
	protected final ElementGroup createElementGroup() {
		KeyboardPad pad = new KeyboardPad();
		pad.setListener(new KeyboardFinishListener(this));
		return pad;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPadHelper(helper);
		useLegacyPad();
		View menuView = ActivityMenu.getInstance().createMenuView(this, R.string.menu_label_keyboard, null);
		((LinearLayout) findViewById(R.id.custom_parent)).addView(menuView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}
