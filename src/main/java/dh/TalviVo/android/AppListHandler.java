/*
 * Message handler that refreshes an AppListView's adapter when a message carrying that view
 * arrives.
 */
package dh.TalviVo.android;

import android.os.Handler;
import android.os.Message;

final class AppListHandler extends Handler {
	
	
	AppListHandler() {}
	
	public final void handleMessage(Message msg) {
		// msg.obj must be an AppListView, and a null adapter means there is nothing to refresh.
		AppListView appListView = (AppListView)msg.obj;
		if (appListView.adapter != null)
			appListView.adapter.notifyDataSetChanged();
	}
}
