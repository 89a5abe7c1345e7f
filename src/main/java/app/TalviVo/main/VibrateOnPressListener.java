/*
 * Vibrates for 50 ms on each MediaButton press while the adapter's pressOption is 1; any other
 * value does nothing.
 */
package app.TalviVo.main;

final class VibrateOnPressListener implements MediaButtonPressListener {
	final ButtonConfigAdapter settings;
	
    VibrateOnPressListener(ButtonConfigAdapter settings) {
    	this.settings = settings;
    }
    
    @Override
	public final void onPress() {
		switch (this.settings.pressOption) {
		case 1:
			this.settings.vibrator.vibrate(50);
			break;
		default:
			break;
		}
	}
}
