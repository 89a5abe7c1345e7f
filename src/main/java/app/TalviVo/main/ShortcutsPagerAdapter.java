/*
 * Pager adapter that serves the pre-built page views in RemoteShortcutsActivity.pages. Each page
 * is added to the container when instantiated and removed when destroyed. The view itself is
 * returned as the page key, which isViewFromObject matches by identity.
 */
package app.TalviVo.main;

import android.view.View;
import android.view.ViewGroup;

final class ShortcutsPagerAdapter extends android.support.v4.view.PagerAdapter {
	final RemoteShortcutsActivity owner;

	ShortcutsPagerAdapter(RemoteShortcutsActivity activity) {
		this.owner = activity;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) this.owner.pages.get(position));
		return this.owner.pages.get(position);
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) this.owner.pages.get(position));
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final int getCount() {
		// The page count follows the list size, so pages must be changed in the list itself.
		return this.owner.pages.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// Every page title is a single space, so the pager shows no title text.
		return " ";
	}
}
