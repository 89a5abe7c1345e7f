package app.TalviVo.main;

/**
 * Listener for PadButton press events
 *
 */
public interface MediaButtonPressListener {
	void onPress();
}
