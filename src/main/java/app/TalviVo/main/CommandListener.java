/*
 * Callback interface whose single method receives a SimpleCommand object.
 */
package app.TalviVo.main;

public interface CommandListener {
	void onCommand(SimpleCommand e);
}
