/*
 * Click handler for menu buttons whose Integer tag is an index into ActivityMenu's label table.
 */
package dh.TalviVo.android;

import android.app.Activity;
import android.view.View;

final class ButtonTagClickListener implements android.view.View.OnClickListener {
	final ActivityMenu owner;
	ButtonTagClickListener(ActivityMenu activityMenu) { this.owner = activityMenu; }
	public final void onClick(View clickedView) {
		int buttonId = ((Integer)clickedView.getTag()).intValue();
		// Ids past the table close the activity at once, skipping launchActivity; valid ids close
		// it only when launchActivity returns true.
		if ((buttonId >= ActivityMenu.menuLabelIds.length)
			|| (this.owner.launchActivity(clickedView.getContext(), buttonId)))
				((Activity)clickedView.getContext()).finish();
	}
}
