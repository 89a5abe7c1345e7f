/*
 * On a click, redeems 60 bonus points if the owning activity holds at least that many: it deducts
 * them, activates a bonus and refreshes the bonus view.
 */
package app.TalviVo.main;

import android.view.View;

final class BonusRedeemListener implements View.OnClickListener
{
	final AppBonusManagerActivity owner;

	BonusRedeemListener(AppBonusManagerActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public final void onClick(View view)
	{
		if (this.owner.bonusCount >= 60)
		{
			this.owner.bonusCount -= 60;
			BonusManager.getInstance();
			BonusManager.getInstance().activate(this.owner, 1);
			AppBonusManagerActivity.refreshBonusView(this.owner);
		}
	}
}
