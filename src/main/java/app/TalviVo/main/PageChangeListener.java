/*
 * On each ViewPager page selection, slides the divider indicator to the new page and switches the
 * file manager's mode to that position.
 */
package app.TalviVo.main;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	final RemoteFileManagerActivity owner;

	public PageChangeListener(RemoteFileManagerActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onPageSelected(int position)
	{
		// Slide the indicator from the previous page to the selected one
		Animation animation = new TranslateAnimation(this.owner.halfWidth * this.owner.pageIndex, this.owner.halfWidth * position, 0.0F, 0.0F);
		// The animation above has already read the old pageIndex; with halfWidth 200, going from
		// page 0 to 1 slides x from 0 to 200.
		this.owner.pageIndex = position;
		// Fill-after keeps the divider at its end offset once the animation finishes.
		animation.setFillAfter(true);
		animation.setDuration(300L);
		this.owner.divider.startAnimation(animation);
		this.owner.fileManager.setMode(position);
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels)
	{
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
	}
}
