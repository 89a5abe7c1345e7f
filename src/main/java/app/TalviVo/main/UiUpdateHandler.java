/*
 * Turns message codes sent to this Handler into updates on the network manager screen, running on
 * the Looper thread the handler was created on.
 */
package app.TalviVo.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class UiUpdateHandler
  extends Handler
{
  final NetworkManagerActivity activity;
  
  UiUpdateHandler(NetworkManagerActivity paramNetworkManagerActivity) {
    activity = paramNetworkManagerActivity;
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    // Codes 0 to 2 refresh the list, 3 shows the disconnected state, and 111 asks the manager for
    // a password dialog. Any other code is dropped.
    switch (paramMessage.what)
    {
    default: 
      break;
    case 0: 
    case 1: 
    case 2: 
      Log.v("LimitlessRemote", "updateUI");
      activity.refreshList(true);
      break;
    case 3: 
      activity.showDisconnected();
      break;
    case 111: 
      activity.manager.showPasswordDialog();
    }
  }
}
