package dh.TalviVo.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.analytics.agent.AnalyticsAgent;

import app.TalviVo.main.ButtonConfigAdapter;
import app.TalviVo.main.CommandListener;
import app.TalviVo.main.CommonBaseActivity;
import app.TalviVo.main.ConfigRefreshable;
import app.TalviVo.main.MediaButton;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteManager;
import app.TalviVo.main.RemoteMediaView;
import app.TalviVo.main.SettingActivity;

import java.util.ArrayList;

/* Android media remote: the PC media remote's view and button settings with the Android key names */
public class RemoteMediaActivityA extends CommonBaseActivity {

	RemoteMediaView mediaView;
	RemoteConnection connection;
	ButtonConfigAdapter settings;
	boolean skipRefresh = false;
	boolean openSettings;
	CommandListener commandListener = new MessageListener(this);
	ConfigRefreshable refreshListener = new MediaCallback(this);
	View.OnClickListener settingListener = new SettingClickListener(this);

	// adds the menu strip once the media view has been laid out
	final void refreshLayout() {
		skipRefresh = true;
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
		addContentView(ActivityMenu.getInstance().createMenuView(this, R.string.menu_label_media, settingListener),
				layoutParams);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (openSettings && requestCode == 12443)
			finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLegacyPad();
		setContentView(R.layout.media_controller);
		mediaView = (RemoteMediaView) findViewById(R.id.media_view);
		mediaView.setListener(refreshListener);
		ArrayList<MediaButton> buttons = mediaView.getRegions();
		settings = new ButtonConfigAdapter(this, buttons, RemoteMediaSettings.getInstance(), getKeyMap());
		for (int i = 0; i < buttons.size(); i++)
			buttons.get(i).setCommandListener(commandListener);

		RemoteManager manager = RemoteManager.getInstance();
		if (!RemoteConnection.isInstanceCreated() || manager == null) {
			finish();
		} else {
			if (!manager.isConnected())
				manager.startReconnect();
			connection = RemoteConnection.getInstance(this);
			setPadHelper(connection);
			openSettings = getIntent().getBooleanExtra("toSetting", false);
			if (openSettings)
				SettingActivity.launch(this, settings);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaView != null)
			mediaView.refreshRegions();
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
