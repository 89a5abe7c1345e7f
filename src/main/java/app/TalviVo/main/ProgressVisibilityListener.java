/*
 * Shows the owner activity's loading view when an operation starts and hides it with GONE, freeing
 * its layout space, when it stops.
 */
package app.TalviVo.main;

import android.view.View;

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
		this.owner.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onStop()
	{
		this.owner.loadingView.setVisibility(View.GONE);
	}
}
