/*
 * Handles keypad button state changes only when state is 1: tag 133 notifies the keypad's listener
 * if one is set, and tag 233 swaps layouts.
 */
package dh.TalviVo.android;

import android.view.View;

import app.TalviVo.main.PadButton;
import app.TalviVo.main.PressListener;

final class KeyboardClickListener implements PressListener {

    final KeyboardPad owner;

    KeyboardClickListener (final KeyboardPad keypad) {
        owner = keypad;
    }

    @Override
    public final void onStateChanged(PadButton button, View v, int state) {
		if(1 == state) {
			// With tag 133 but no listener set, control falls to the tag 233 check, which fails,
			// so nothing happens.
			if(button.getTag() == 133 // press 'Done'
					&& owner.listener != null)
			{
				owner.listener.onStateChanged();
			}
			else if(button.getTag() == 233) // press '233'
			{
				// letterMode picks which layout to build next, and the view is redrawn afterward
				// so the new layout shows.
				if(owner.letterMode)// letter mode
				{
					owner.buildSymbolLayout();
                    v.invalidate();
				}
                else
				{
					owner.buildQwertyLayout();
                    v.invalidate();
				}
			}
		}
	}
}
