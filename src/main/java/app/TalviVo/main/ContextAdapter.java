package app.TalviVo.main;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * Rows of a settings list (SettingActivity): the adapter keeps the pad's buttons and builds its rows in the
 * context of the list.
 */
public abstract class ContextAdapter extends BaseAdapter {
	// a new list shows the rows: build them in this context, drop the rows built before
	public abstract void bindContext(Context context);

	// the list shows again (after a button was edited): refresh the rows built before
	public abstract void rebindContext(Context context);
}
