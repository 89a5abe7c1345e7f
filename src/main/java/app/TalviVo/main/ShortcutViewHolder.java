/*
 * Holds the icon, title and subtitle views of one row of RemoteShortcutsCustomListView, together
 * with a reference back to that list.
 */
package app.TalviVo.main;

import android.widget.ImageView;
import android.widget.TextView;

public final class ShortcutViewHolder
{
	final RemoteShortcutsCustomListView owner;
	public ImageView icon;
	public TextView titleView;
	public TextView subtitleView;

	public ShortcutViewHolder(RemoteShortcutsCustomListView listView)
	{
		this.owner = listView;
	}
}
