package app.TalviVo.main;

import java.util.TimerTask;

final class DisconnectTask extends TimerTask {
	
	final RemoteConnection connection;
	DisconnectTask(RemoteConnection c) {
		connection = c;
	}
	@Override
	public final void run() {
		connection.stop();
	}
	
}
