package app.TalviVo.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;

import java.util.ArrayList;

public class RemoteMediaActivity extends CommonBaseActivity
{
	RemoteMediaView mediaView;
	RemoteConnection session;
	ButtonConfigAdapter controller;
	CommandListener itemListener = new MediaItemSelectListener(this);
	boolean openSettings;
	DialogInterface.OnClickListener dialogClickListener = new ExitDialogListener(this);
	View menuView;
	View.OnClickListener menuClickListener = new MediaSettingsClickListener(this);
	boolean menuShown = false;
	ConfigRefreshable inputListener = new MediaRefreshCallback(this);

	/**
	 * Each call builds and adds another menu view on top of the content.
	 */
	void showMenu()
	{
		menuShown = true;
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
		layoutParams.gravity = 83;
		menuView = MenuHelper.getInstance().buildMenu(this, R.string.btn_example_player, menuClickListener);
		addContentView(menuView, layoutParams);
		Toast.makeText(this, R.string.keyboard_shortcut, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if(openSettings && requestCode == 12443)
			finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ArrayList<MediaButton> buttons;

		super.onCreate(savedInstanceState);
		menuShown = false;
		setContentView(R.layout.media_controller);
		mediaView = (RemoteMediaView)findViewById(R.id.media_view);
		mediaView.setListener(inputListener);
		buttons = mediaView.getRegions();
		// Gets the view's own region list, so the adapter and the view work on the same button
		// objects.
		controller = new ButtonConfigAdapter(this, buttons, SettingKeyMap.getInstance(), getKeyMap());

		// All buttons share one command listener.
		for(int i = 0; i < buttons.size(); i++)
			buttons.get(i).setCommandListener(itemListener);

		RemoteManager manager = RemoteManager.getInstance();

		if(!RemoteConnection.isInstanceCreated() || manager == null)
			finish();
		else
		{
			if(!manager.isConnected())
				manager.startReconnect();

			session = RemoteConnection.getInstance(this);
			setPadHelper(session);
			openSettings = getIntent().getBooleanExtra("toSetting", false);

			// Settings open right away. onActivityResult then closes this screen when request
			// 12443 returns.
			if(openSettings)
				SettingActivity.launch(this, controller);
		}
	}

	@Override
	protected Dialog onCreateDialog(int dialogId)
	{
		AlertDialog.Builder builder;

		builder = new AlertDialog.Builder(this);

		// Only id 0 is configured. Any other id gives a dialog with no title or items.
		switch(dialogId)
		{
			case 0:
				builder.setTitle(R.string.server_shutdown_title);
				builder.setItems(MenuHelper.getInstance().getLabels(this), dialogClickListener);
				break;
		}

		return builder.create();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Lets every button give up its resources once the screen is destroyed.
		if(mediaView != null)
			mediaView.refreshRegions();

		System.gc();
	}

	@Override
	public boolean onKeyDown(int id, KeyEvent event)
	{
		// menuVisible starts true, so the first press of key 82 hides the menu. Unlike the
		// joystick screen, the key still reaches the base class.
		if(id == 82)
		{
			if(menuVisible)
			{
				menuVisible = false;
				menuView.setVisibility(View.GONE);
			}
			else
			{
				menuVisible = true;
				menuView.setVisibility(View.VISIBLE);
			}
		}

		return super.onKeyDown(id, event);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

	private boolean menuVisible = true;
}
