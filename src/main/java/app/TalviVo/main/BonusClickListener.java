/*
 * Click handler that checks the activity's bonus count, then either fetches BonusManager or shows
 * an alert dialog.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.view.View;

final class BonusClickListener implements View.OnClickListener
{
  final AppBonusManagerActivity activity;
  
  BonusClickListener(AppBonusManagerActivity paramAppBonusManagerActivity) {
    activity = paramAppBonusManagerActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // A negative count does nothing. A count from 0 to 349 only fetches the BonusManager instance.
    // A count of 350 or more shows a message dialog with one button and no click listener.
    if (activity.bonusCount >= 0) {
      if (activity.bonusCount < 350) {
        BonusManager.getInstance();
      }
      else {
        new AlertDialog.Builder(activity).setMessage(2131099699).setPositiveButton(2131099698, null).show();
      }
    }
  }
}
