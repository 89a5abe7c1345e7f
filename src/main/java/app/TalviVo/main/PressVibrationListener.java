/*
 * On release, vibrates briefly when the adapter's press option is 1.
 */
package app.TalviVo.main;

final class PressVibrationListener implements ReleaseListener
{
  final RemoteConfigAdapter activity;
  
  PressVibrationListener(RemoteConfigAdapter paramRemoteConfigAdapter) {
    activity = paramRemoteConfigAdapter;
  }
  
  @Override
  public final void onRelease()
  {
    // Only option 1 vibrates, for 50 milliseconds, and any other value is ignored.
    switch (activity.pressOption)
    {
    default: 
      break;
    case 1: 
      activity.vibrator.vibrate(50L);
    }
  }
}
