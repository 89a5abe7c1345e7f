/*
 * Click handler that launches the ActivityMenu entry named by the view's Integer tag.
 */
package dh.TalviVo.android;

import android.view.View;

final class ItemTagClickListener implements View.OnClickListener {
	final ActivityMenu owner;
	ItemTagClickListener(ActivityMenu activityMenu) { this.owner = activityMenu; }
	
	@Override
	public final void onClick(View view) {
		int buttonId = ((Integer)view.getTag()).intValue();
		// Ids outside the label table are ignored, and this handler never finishes the activity.
		if (buttonId < ActivityMenu.menuLabelIds.length)
			this.owner.launchActivity(view.getContext(), buttonId);
	}
}
