/*
 * Portrait control screen that shows a button grid and a settings menu, and reports pause and
 * resume to AnalyticsAgent. The base class is expected to call createElementGroup, which stores
 * the grid, and then onLayoutCreated, which wraps its buttons in a RemoteConfigAdapter.
 */
package app.TalviVo.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.analytics.agent.AnalyticsAgent;

public class RemoteCustomControlActivity extends ControlBasePortraitActivity
{
	RemoteConfigAdapter controlView;
	private ButtonGridLayout controlState;
	private View.OnClickListener clickListener = new SettingsClickListener(this);

	@Override
	final void onLayoutCreated(View view)
	{
		super.onLayoutCreated(view);
		// This depends on createElementGroup having already assigned controlState; if it has not,
		// reading controlState.buttons throws a NullPointerException.
		controlView = new RemoteConfigAdapter(this,
				controlState.buttons, getKeyMap());
	}

	@Override
	protected final ElementGroup createElementGroup()
	{
		controlState = new ButtonGridLayout();
		return controlState;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		View menuView;
		LinearLayout parent;

		super.onCreate(savedInstanceState);
		// The base onCreate may already have finished the activity, and in that case the menu is
		// not built.
		if (isFinishing())
			return;
		setPadHelper(helper);
		// The menu's clicks go to the SettingsClickListener created with this activity when the
		// field was set.
		menuView = MenuHelper.getInstance().buildMenu(this, R.string.settings_title, clickListener);
		parent = (LinearLayout)findViewById(R.id.custom_parent);
		// The menu spans the parent's full width and takes only the height it needs.
		parent.addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.
				MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
