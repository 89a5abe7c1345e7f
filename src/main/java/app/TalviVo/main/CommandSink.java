/*
 * Receives the list of commands that pad elements have queued, as one batch.
 */
package app.TalviVo.main;

import java.util.LinkedList;

public interface CommandSink {
	void deliver(LinkedList<SimpleCommand> cmd);
}
