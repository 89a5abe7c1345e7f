/*
 * Start/stop toggle for the network manager screen that either stops an ongoing discovery or
 * begins connecting.
 */
package app.TalviVo.main;

import android.view.View;

final class ConnectionToggleListener implements View.OnClickListener
{
  final NetworkManagerActivity activity;
  
  ConnectionToggleListener(NetworkManagerActivity paramNetworkManagerActivity) {
    activity = paramNetworkManagerActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Stopping clears the manager's searching flag and closes the discovery socket if one exists.
    // It then switches the screen to the disconnected state.
    if (activity.connecting) {
      activity.manager.searching = false;
      if (activity.manager.discoverySocket != null) {
        activity.manager.discoverySocket.close();
      }
      activity.showDisconnected();
    }
    else {
      activity.showConnecting();
    }
  }
}
