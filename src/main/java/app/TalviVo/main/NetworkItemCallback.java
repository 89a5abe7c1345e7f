package app.TalviVo.main;

import rx.functions.Action1;

final class NetworkItemCallback implements Action1<Boolean> {
	final NetworkManagerActivity activity;
	final ListItemHolder item;
	NetworkItemCallback(NetworkManagerActivity a, ListItemHolder i) {
		activity = a;
		item = i;
	}

	@Override
	public final void call(Boolean success) {
		if (success.booleanValue()) {
			activity.setActiveItem(item);
		} else {
			activity.showErrorDialog();
		}
	}
}
