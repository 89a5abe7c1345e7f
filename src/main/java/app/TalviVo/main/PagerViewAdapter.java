package app.TalviVo.main;

import android.view.View;
import android.view.ViewGroup;

final class PagerViewAdapter extends android.support.v4.view.bd
{
	final RemoteFileManagerActivity owner;

	PagerViewAdapter(RemoteFileManagerActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final Object a(ViewGroup container, int position)
	{
		container.addView((View)this.owner.pages.get(position));
		return this.owner.pages.get(position);
	}

	@Override
	public final void a(ViewGroup container, int position, Object object)
	{
		container.removeView((View)this.owner.pages.get(position));
	}

	@Override
	public final boolean a(View view, Object object)
	{
		return view == object;
	}

	@Override
	public final int b()
	{
		return this.owner.pages.size();
	}

	@Override
	public final int b(Object object)
	{
		return super.b(object);
	}

	@Override
	public final CharSequence c()
	{
		return " ";
	}
}
