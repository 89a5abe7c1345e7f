package app.TalviVo.main;

/**
 * Listener for button click event
 *
 */
public interface MediaButtonClickListener {
	void onButtonClick(MediaButton button);
}
