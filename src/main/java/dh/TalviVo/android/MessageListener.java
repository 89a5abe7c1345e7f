/*
 * Forwards each received command, serialized, to the owning media activity's connection.
 */
package dh.TalviVo.android;

import app.TalviVo.main.CommandListener;
import app.TalviVo.main.SimpleCommand;

final class MessageListener implements CommandListener {

	final RemoteMediaActivityA owner;

	MessageListener(RemoteMediaActivityA a) {
		owner = a;
	}

	@Override
	public final void onCommand(SimpleCommand command) {
		owner.connection.send(command.serialize());
	}
}
