/*
 * Spends bonus points when clicked: with at least 180 points, it deducts them, activates level 3
 * through BonusManager, and redraws the bonus view.
 */
package app.TalviVo.main;

import android.view.View;

final class BonusRedeemClickListener implements View.OnClickListener {
	final AppBonusManagerActivity activity;
	
    BonusRedeemClickListener(AppBonusManagerActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public final void onClick(View arg0) {
		// Example: 200 points leaves 20, then activation and refresh follow; 179 points does
		// nothing.
		if (this.activity.bonusCount >= 180) {
			this.activity.bonusCount -= 180;
			BonusManager.getInstance();
			BonusManager.getInstance().activate(this.activity, 3);
			AppBonusManagerActivity.refreshBonusView(this.activity);
		}
	}
}
