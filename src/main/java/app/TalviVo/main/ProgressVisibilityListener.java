package app.TalviVo.main;

import com.ixrovia.control.StartStopListener;

final class ProgressVisibilityListener implements StartStopListener
{
	final RemoteFileManagerActivity owner;

	ProgressVisibilityListener(RemoteFileManagerActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onStart()
	{
		this.owner.loadingView.setVisibility(0);
	}

	@Override
	public final void onStop()
	{
		this.owner.loadingView.setVisibility(8);
	}
}
