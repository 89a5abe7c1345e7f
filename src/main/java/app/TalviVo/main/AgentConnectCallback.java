package app.TalviVo.main;

import rx.functions.Action1;

final class AgentConnectCallback implements Action1<Boolean>
{
  final AgentItemHolder holder;
  
  AgentConnectCallback(AgentItemHolder paramAgentItemHolder) {
    holder = paramAgentItemHolder;
  }
  
  @Override
  public final void call(Boolean paramObject)
  {
    Boolean localBoolean = (Boolean)paramObject;
    holder.button.setEnabled(true);
    if (localBoolean)
    {
      holder.button.setText(2131099735);
      holder.titleView.setTextColor(-16711936);
    }
    else {
      holder.button.setText(2131099706);
    }
  }
}
