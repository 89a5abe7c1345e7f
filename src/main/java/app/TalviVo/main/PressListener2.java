package app.TalviVo.main;

/**
 * Listener for PadButton press events
 *
 */
public interface PressListener2 {
	void onPress();
}
