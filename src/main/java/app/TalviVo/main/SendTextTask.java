package app.TalviVo.main;

import rx.functions.Action0;

final class SendTextTask implements Action0 {
	final RemoteConnection connection;
	final String text;
	SendTextTask(RemoteConnection c, String t) {
		connection = c;
		text = t;
	}
	
	@Override
	public final void call() {
		this.connection.writeBytes(this.text.getBytes(), this.text.getBytes().length);
	}
}
