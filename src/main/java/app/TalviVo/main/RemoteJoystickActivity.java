package app.TalviVo.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.analytics.agent.AnalyticsAgent;

public class RemoteJoystickActivity extends ControlBaseLandscapeActivity
{
	private JoystickLayout joystickState;
	JoystickSettingAdapter joystickView;
	boolean openSettings;
	private boolean menuShown;
	private View menuView;
	private View.OnClickListener menuClickListener = new JoystickSettingsClickListener(this);

	public RemoteJoystickActivity()
	{
		super();
		menuShown = false;
	}

	@Override
	final void onLayoutCreated(View view)
	{
		super.onLayoutCreated(view);
		joystickView = new JoystickSettingAdapter(this, joystickState.buttons, getKeyMap());

		if(openSettings)
			SettingActivity.launch(this, joystickView);
	}

	/**
	 * Keeps the layout because onLayoutCreated reads its buttons, so this must run before that
	 * callback.
	 */
	@Override
	protected final ElementGroup createElementGroup()
	{
		joystickState = new JoystickLayout();
		return joystickState;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// When the screen was opened straight into settings, returning from request 12443 closes
		// it too.
		if(openSettings && requestCode == 12443)
			finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setPadHelper(helper);
		openSettings = getIntent().getBooleanExtra("toSetting", false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean b = true;
		// Key 82 is consumed here to toggle the menu. Every other key goes to the base class.
		if(82 == keyCode)
		{
			if(menuShown == false)
			{
				// The menu is built and added only once, then just shown or hidden.
				if(null == menuView)
				{
					FrameLayout.LayoutParams layoutParams
							= new FrameLayout.LayoutParams(-1, -2);
					layoutParams.gravity = 83;
					menuView = MenuHelper.getInstance().buildMenu(this, R.string.btn_example_joystick,
							menuClickListener);
					addContentView(menuView, layoutParams);
				}

				menuView.setVisibility(View.VISIBLE);
				menuShown = true;
			}
			else
			{
				menuShown = false;
				menuView.setVisibility(View.GONE);
			}
		}
		else
			b = super.onKeyDown(keyCode, event);

		return b;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean b = true;
		// The release of key 82 is consumed as well, so the base class sees neither half of that
		// key.
		if(82 == keyCode)
			return true;
		else
			b = super.onKeyUp(keyCode, event);

		return b;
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
}
