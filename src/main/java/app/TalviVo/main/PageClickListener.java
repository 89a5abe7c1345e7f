/*
 * Each instance holds one page position, and a click on its view switches the file manager's pager
 * to that page.
 */
package app.TalviVo.main;

import android.view.View;

final class PageClickListener implements View.OnClickListener
{
	final RemoteFileManagerActivity owner;
	private int position = 0;

	public PageClickListener(RemoteFileManagerActivity activity, int position)
	{
		this.owner = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		this.owner.pager.setCurrentItem(this.position);
	}
}
