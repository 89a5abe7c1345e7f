/*
 * Toggles an agent row's connection on click, using the holder's connected flag to choose between
 * disconnecting and connecting.
 */
package app.TalviVo.main;

import android.view.View;

final class AgentItemClickListener implements View.OnClickListener
{
  final AgentItemHolder holder;
  
  AgentItemClickListener(AgentItemHolder paramAgentItemHolder) {
    holder = paramAgentItemHolder;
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
