package app.TalviVo.main;

import async.callback.Action;

final class SendTextTask implements Action {
	final RemoteConnection connection;
	final String text;
	SendTextTask(RemoteConnection c, String t) {
		connection = c;
		text = t;
	}
	
	@Override
	public final void perform() {
		this.connection.writeBytes(this.text.getBytes(), this.text.getBytes().length);
	}
}
