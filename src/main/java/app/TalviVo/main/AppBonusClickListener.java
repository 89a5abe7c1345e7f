package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.View;

final class AppBonusClickListener implements View.OnClickListener {
	final AppBonusManagerActivity activity;
	AppBonusClickListener(AppBonusManagerActivity a) {
		activity = a;
	}
	@Override
	public final void onClick(View v) {
		if ((activity.bonusCount >= 0)){
			if((activity.bonusCount < 350)){
				BonusManager.getInstance();
			}else{
				AlertDialog.Builder alert = new AlertDialog.Builder(activity);
				alert.setMessage(R.string.bonus_too_much);
				alert.setPositiveButton(R.string.cancel, null);
				alert.show();
			}
		}
		return;
	}
}
