/*
 * Layout callback that rebuilds the layout when the view size changes, then draws the current pad.
 */
package app.TalviVo.main;

import android.view.View;

final class ViewDrawListener implements LayoutListener
{
	final ControlBaseActivity activity;
	
	ViewDrawListener(ControlBaseActivity cba) {
		activity = cba;
	}
	
	@Override
	public final void draw(View v) {
        // Width 0 marks no layout yet; a 480 to 720 width change also triggers a rebuild.
        if (activity.viewWidth == 0 ||
                activity.viewWidth != v.getWidth() ||
                activity.viewHeight != v.getHeight()) {
            activity.onLayoutCreated(v);
        }
        // Runs after any rebuild, so the pad draws with the new size.
        activity.currentPad.draw(v);
	}
}
