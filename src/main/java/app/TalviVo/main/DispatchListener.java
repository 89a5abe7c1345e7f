/*
 * Sends a batch of commands through the activity's helper, each serialized in list order.
 */
package app.TalviVo.main;

import java.util.LinkedList;

final class DispatchListener implements CommandSink
{
	final ControlBaseActivity activity;
	
	DispatchListener(ControlBaseActivity cba){
		activity = cba;
	}
	
	@Override
	public final void deliver(LinkedList<SimpleCommand> cmds) {
		// The list is drained, so the caller gets it back empty.
		while (!cmds.isEmpty()) {
			SimpleCommand scd = cmds.removeFirst();
            activity.helper.send(scd.serialize());
        }
	}
}
