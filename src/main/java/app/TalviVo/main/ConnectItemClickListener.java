/*
 * Toggles a connect row on click, using the holder's connected flag to choose between
 * disconnecting and connecting.
 */
package app.TalviVo.main;

import android.view.View;

final class ConnectItemClickListener implements View.OnClickListener
{
  final ConnectItemHolder holder;
  
  ConnectItemClickListener(ConnectItemHolder paramConnectItemHolder) {
    holder = paramConnectItemHolder;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    if (holder.connected) {
      holder.tryDisconnect();
    }
    else {
      holder.tryConnect();
    }
  }
}
