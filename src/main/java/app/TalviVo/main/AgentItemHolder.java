package app.TalviVo.main;

import a.h_2;

import android.view.View;

final class AgentItemHolder extends ListItemHolder
{
  final NetworkManagerActivity activity3;
  View.OnClickListener clickListener = new AgentItemClickListener(this);
  String name;
  
  public AgentItemHolder(NetworkManagerActivity paramNetworkManagerActivity, View paramView, String paramString) {
    super(paramNetworkManagerActivity, paramView);
    activity3 = paramNetworkManagerActivity;
    name = paramString;
    imageView.setImageResource(2130837663);
    titleView.setText(paramString);
    button.setOnClickListener(clickListener);
  }
  
  @Override
  public final boolean tryConnect() {
    button.setText(2131099712);
    button.setEnabled(false);
    h_2 request = activity3.connect(this, name);
    AgentConnectCallback callback = new AgentConnectCallback(this);
    a.c.b_2 errorHandler = a.d.d.c.g;
    a.c.d completeHandler = a.c.c.a();
    request.b(new a.d.d.b_2<>(callback, errorHandler, completeHandler));
    return false;
  }
  
  @Override
  public final boolean tryDisconnect() {
    button.setText(2131099706);
    connected = false;
    titleView.setTextColor(-7829368);
    activity3.clearActiveItem(this);
    return true;
  }
  
  @Override
  public final void refresh() {
    if (activity3.manager.isAgentConnected(name)) {
      connected = true;
      titleView.setTextColor(-16711936);
      button.setText(2131099735);
      activity3.setActiveItem(this);
    }
    else {
      connected = false;
      titleView.setTextColor(-7829368);
      button.setText(2131099706);
    }
  }
}
