/*
 * When a pad button is clicked, saves its label and four mapped items as preference strings keyed
 * by the selected configuration's id and the button state.
 */
package app.TalviVo.main;

import android.content.SharedPreferences;

final class JoystickButtonConfigSaver implements ClickListener
{
	final JoystickSettingAdapter owner;

	JoystickButtonConfigSaver(JoystickSettingAdapter adapter)
	{
		this.owner = adapter;
	}

	@Override
	public final void onClick(PadButton button)
	{
		int state = button.getState();
		// For example, config id 3 and state 2 give label key RemoteJoystickButton3_20 and item
		// keys RemoteJoystickButton3_21 to RemoteJoystickButton3_24.
		String prefix = "RemoteJoystickButton" + this.owner.configIds[this.owner.selectedConfig] + "_";
		SharedPreferences.Editor editor = this.owner.prefs.edit();
		// Key state*10 holds the label, state*10+1 .. state*10+4 the mapped keys
		if (button.isEnabled())
			editor.putString(prefix + state * 10, button.getName());
		else
			editor.putString(prefix + state * 10, this.owner.configLabels[state]);
		// All four items are written whether or not the button is enabled.
		for (int i = 0; i < 4; i++)
			editor.putString(prefix + (state * 10 + 1 + i), button.getItemName(i));
		editor.commit();
	}
}
