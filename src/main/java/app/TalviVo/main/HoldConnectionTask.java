package app.TalviVo.main;

import java.util.TimerTask;

final class HoldConnectionTask extends TimerTask {
	final RemoteConnection connection;
	HoldConnectionTask(RemoteConnection connection) {
		this.connection = connection;
	}
	
	@Override
	public final void run() {
		if (1 == connection.state) {
			String holdString = "<DHCC_SIMPLE>hold_connection;cmd;0;0;</DHCC_SIMPLE>";
			connection.send(holdString);
		}
	}
}
