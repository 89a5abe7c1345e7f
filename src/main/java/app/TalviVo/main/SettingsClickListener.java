/*
 * Opens the settings screen from the custom control activity when clicked.
 */
package app.TalviVo.main;

import android.content.Context;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener
{
  final RemoteCustomControlActivity activity;
  
  SettingsClickListener(RemoteCustomControlActivity paramRemoteCustomControlActivity) {
    activity = paramRemoteCustomControlActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // controlView is cast to ContextAdapter, so a view of any other type throws ClassCastException
    // here.
    SettingActivity.launch((Context)activity, (ContextAdapter)activity.controlView);
  }
}
