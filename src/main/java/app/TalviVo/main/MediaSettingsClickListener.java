/*
 * A click opens the settings screen through SettingActivity.launch, passing the media activity as
 * context and its controller as a ContextAdapter.
 */
package app.TalviVo.main;

import android.content.Context;
import android.view.View;

final class MediaSettingsClickListener implements View.OnClickListener
{
	final RemoteMediaActivity owner;

	MediaSettingsClickListener(RemoteMediaActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onClick(View view)
	{
		SettingActivity.launch((Context) owner, (ContextAdapter) owner.controller);
	}
}
