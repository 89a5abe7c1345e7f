/*
 * Opens the settings screen by passing the activity and its joystick view, cast to ContextAdapter,
 * to SettingActivity.launch.
 */
package app.TalviVo.main;

import android.content.Context;
import android.view.View;

final class JoystickSettingsClickListener implements View.OnClickListener
{
	final RemoteJoystickActivity owner;

	JoystickSettingsClickListener(RemoteJoystickActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onClick(View view)
	{
		SettingActivity.launch((Context) this.owner, (ContextAdapter) this.owner.joystickView);
	}
}
