/*
 * Applies the name editor's result for joystick configurations: copies the first count
 * pendingNames into configNames and writes each under RemoteJoystickConfigureName plus its config
 * id, in one commit.
 */
package app.TalviVo.main;

import android.content.SharedPreferences;

final class JoystickConfigNameSaver implements EditsSavedListener
{
	final JoystickSettingAdapter owner;

	JoystickConfigNameSaver(JoystickSettingAdapter adapter)
	{
		this.owner = adapter;
	}

	@Override
	public final void onEditsSaved(int count)
	{
		SharedPreferences.Editor editor = this.owner.prefs.edit();
		for (int i = 0; i < count; i++)
		{
			this.owner.configNames[i] = this.owner.pendingNames[i];
			editor.putString("RemoteJoystickConfigureName" + this.owner.configIds[i], this.owner.configNames[i]);
		}
		editor.commit();
	}
}
