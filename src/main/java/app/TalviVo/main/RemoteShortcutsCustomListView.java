/*
 * Scrolling list of shortcut files backed by a list of path strings. Every constructor installs a
 * ShortcutListAdapter over this view. Callers supply the list through setPaths, which also
 * refreshes the adapter, then read entries back by position as full paths or bare file names.
 */
package app.TalviVo.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class RemoteShortcutsCustomListView extends ListView {

	protected ArrayList<String> paths;
    private ShortcutListAdapter adapter;

    public RemoteShortcutsCustomListView(Context paramContext) {
		super(paramContext);
        initAdapter();
	}

    /**
     * Shared by all three constructors so the adapter exists before setPaths calls
     * notifyDataSetChanged.
     */
    private void initAdapter() {
        setCacheColorHint(0);
        adapter = new ShortcutListAdapter(this, getContext());
        setAdapter(adapter);
    }

    public RemoteShortcutsCustomListView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initAdapter();
	}

	public RemoteShortcutsCustomListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
        initAdapter();
	}

	/**
	 * Returns the last path segment, e.g. "/sdcard/a/b.txt" gives "b.txt"; it fails if setPaths
	 * has not yet been called or the index is out of range.
	 */
	public final String getFileName(int paramInt) {
		String str = paths.get(paramInt);
		return new File(str).getName();
	}

	/**
	 * The caller's list itself is kept, so later edits to it show up at the next refresh.
	 */
	public final void setPaths(ArrayList<String> paramArrayList) {
		paths = paramArrayList;
        adapter.notifyDataSetChanged();
	}

	public final String getPath(int paramInt) {
		return paths.get(paramInt);
	}

    @Override
	public int getCount() {
		// Reports 0 while no paths are set, so the view starts empty.
		return paths == null ? 0 : paths.size();
	}
}
