package app.TalviVo.main;

import async.callback.ResultCallback;

final class NetworkItemCallback implements ResultCallback {
	final NetworkManagerActivity activity;
	final ListItemHolder item;
	NetworkItemCallback(NetworkManagerActivity a, ListItemHolder i) {
		activity = a;
		item = i;
	}

	@Override
	public final void onResult(Object result) {
		Boolean success = (Boolean)result;
		if (success.booleanValue()) {
			activity.setActiveItem(item);
		} else {
			activity.showErrorDialog();
		}
	}
}
