/*
 * Copies the first count edited names from customNames into configNames and stores each in
 * preferences under a key ending with that configuration's id.
 */
package app.TalviVo.main;

import android.content.SharedPreferences;

final class ConfigureNameSaver implements EditsSavedListener
{
	final RemoteConfigAdapter owner;

	ConfigureNameSaver(RemoteConfigAdapter configAdapter)
	{
		this.owner = configAdapter;
	}

	@Override
	public final void onEditsSaved(int count)
	{
		SharedPreferences.Editor editor = this.owner.prefs.edit();
		for (int i = 0; ; i++)
		{
			if (i >= count)
			{
				// A single commit writes every name; with count 0 nothing is put before
				// committing.
				editor.commit();
				return;
			}
			this.owner.configNames[i] = this.owner.customNames[i];
			editor.putString("RemoteCutomContrlConfigureName" + this.owner.configIds[i], this.owner.configNames[i]);
		}
	}
}
