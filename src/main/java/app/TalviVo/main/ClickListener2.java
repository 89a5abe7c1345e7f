package app.TalviVo.main;

/**
 * Listener for button click event
 *
 */
public interface ClickListener2 {
	void onButtonClick(PadButton2 button);
}
