package app.TalviVo.main;

final class AgentConnectCallback implements a.c.b_2
{
  final AgentItemHolder holder;
  
  AgentConnectCallback(AgentItemHolder paramAgentItemHolder) {
    holder = paramAgentItemHolder;
  }
  
  @Override
  public final void a(Object paramObject)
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
