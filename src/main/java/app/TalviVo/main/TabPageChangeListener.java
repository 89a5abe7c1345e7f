/*
 * Reacts only to page selection: it slides the divider horizontally from the old tab's offset to
 * the new one over 300 ms, then records the tab and passes it to pageController.
 */
package app.TalviVo.main;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	final RemoteShortcutsActivity owner;

	public TabPageChangeListener(RemoteShortcutsActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels)
	{
	}

	@Override
	public final void onPageSelected(int position)
	{
		// Slide the tab indicator from the previous tab to the selected one
		Animation animation = new TranslateAnimation(
				(float) (this.owner.tabWidth * this.owner.currentTab),
				(float) (this.owner.tabWidth * position), 0.0F, 0.0F);
		// This update must come after the animation is built, because the start offset uses the
		// old value; with tabWidth 120, moving from tab 0 to 2 slides from 0 to 240.
		this.owner.currentTab = position;
		// Fill-after keeps the divider at its end offset once the animation finishes.
		animation.setFillAfter(true);
		animation.setDuration(300L);
		this.owner.divider.startAnimation(animation);
		this.owner.pageController.setTab(position);
	}
}
