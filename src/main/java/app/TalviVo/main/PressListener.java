/*
 * Callback for a PadButton state change, with its previous state.
 */
package app.TalviVo.main;

import android.view.View;

public interface PressListener
{
	void onStateChanged(PadButton btn, View parent, int oldState);
}
