/*
 * Landscape full-keyboard control screen whose menu view is added beside the keyboard layout. The
 * menu key toggles that view between shown and gone, and pause and resume are reported to
 * AnalyticsAgent.
 */
package app.TalviVo.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;

public class RemoteFullKeyboardActivity extends ControlBaseLandscapeActivity
{
	private View keyboardView;
	private boolean keyboardVisible;

	public RemoteFullKeyboardActivity()
	{
		super();
		// The flag starts true, so the first menu-key press hides the menu view added in onCreate.
		keyboardVisible = true;
	}

	@Override
	protected final ElementGroup createElementGroup()
	{
		return new KeyboardLayout();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		LinearLayout parent;

		super.onCreate(savedInstanceState);
		if (isFinishing())
			return;
		setPadHelper(helper);
		// The menu is built with a null click listener, so it is passed no handler here.
		keyboardView = MenuHelper.getInstance().buildMenu(this, R.string.keyboard, null);
		parent = (LinearLayout)findViewById(R.id.custom_parent);
		// Wraps width and fills height, so the menu sits as a side column in the landscape parent.
		parent.addView(keyboardView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Toast.makeText(this, R.string.keyboard_shortcut, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// 82 is KeyEvent.KEYCODE_MENU; each press flips keyboardVisible, and the view goes GONE
		// rather than INVISIBLE so it frees its space.
		if(keyCode == 82)
		{
			if(keyboardVisible)
			{
				keyboardVisible = false;
				keyboardView.setVisibility(View.GONE);
			}
			else
			{
				keyboardVisible = true;
				keyboardView.setVisibility(View.VISIBLE);
			}
		}

		// The menu key is not consumed, so the base class still receives every key, including 82.
		return super.onKeyDown(keyCode, event);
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
