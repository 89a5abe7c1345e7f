/*
 * Applies the result of an agent connect request to its row: re-enables the button, then shows
 * disconnect with a green title on success, or connect otherwise.
 */
package app.TalviVo.main;

import android.graphics.Color;

import rx.functions.Action1;

final class AgentConnectCallback implements Action1<Boolean>
{
  final AgentItemHolder holder;
  
  AgentConnectCallback(AgentItemHolder paramAgentItemHolder) {
    holder = paramAgentItemHolder;
  }
  
  @Override
  public final void call(Boolean connected)
  {
    holder.button.setEnabled(true);
    if (connected)
    {
      holder.button.setText(R.string.disconnect);
      holder.titleView.setTextColor(Color.GREEN);
    }
    else {
      holder.button.setText(R.string.connect);
    }
  }
}
