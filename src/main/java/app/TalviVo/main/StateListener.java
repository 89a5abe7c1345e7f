/*
 * A callback with no arguments that reports a change of state.
 */
package app.TalviVo.main;

public interface StateListener {
	void onStateChanged();
}
