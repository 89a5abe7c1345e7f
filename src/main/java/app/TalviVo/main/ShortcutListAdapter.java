package app.TalviVo.main;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapts the list view's paths. A null or empty list shows a single placeholder row instead of
 * nothing.
 */
final class ShortcutListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	final RemoteShortcutsCustomListView listView;

	public ShortcutListAdapter(RemoteShortcutsCustomListView listView, Context context)
	{
		this.listView = listView;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		// One placeholder row is shown when the list is empty
		return this.listView.paths != null && this.listView.paths.size() != 0 ? this.listView.paths.size() : 1;
	}

	/**
	 * Items and ids are unused; rows are built straight from the list view by position.
	 */
	@Override
	public final Object getItem(int position)
	{
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (this.listView.paths != null && this.listView.paths.size() != 0)
		{
			// A recycled view may be the placeholder TextView, whose tag is null. A null holder
			// therefore forces a fresh inflate instead of reusing that view.
			ShortcutViewHolder holder = convertView != null ? (ShortcutViewHolder) convertView.getTag() : null;
			if (convertView == null || holder == null)
			{
				holder = new ShortcutViewHolder(this.listView);
				convertView = this.inflater.inflate(R.layout.file_explorer_listitem, (ViewGroup) null);
				holder.icon = (ImageView) convertView.findViewById(R.id.imgListIcon);
				holder.titleView = (TextView) convertView.findViewById(R.id.txtListTitle);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.txtListSubtitle);
				convertView.findViewById(R.id.imgListArrow).setVisibility(View.VISIBLE);
				convertView.setTag(holder);
			}

			// The title is the file name and the subtitle is the full path of the same entry.
			holder.titleView.setText(this.listView.getFileName(position));
			holder.subtitleView.setText(this.listView.getPath(position));
			holder.icon.setBackgroundResource(R.drawable.imgfolder2);
			return convertView;
		} else
		{
			// The placeholder is built new each time and its tag cleared, so it is never taken up
			// as a shortcut row.
			TextView emptyView = new TextView(this.listView.getContext());
			convertView = emptyView;
			// 17 is Gravity.CENTER, and unit 1 below is dip.
			emptyView.setGravity(17);
			emptyView.setText(R.string.shortcutListEmpty);
			emptyView.setTextSize(1, 20.0F);
			emptyView.setTextColor(Color.DKGRAY);
			emptyView.setPadding(0, 100, 0, 100);
			emptyView.setTag((Object) null);
			return convertView;
		}
	}
}
