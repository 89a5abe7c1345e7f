package app.TalviVo.main;

import rx.Observable;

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
    Observable<Boolean> request = activity3.connect(this, name);
    AgentConnectCallback callback = new AgentConnectCallback(this);
    request.subscribe(callback);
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
  public final void updateView() {
    if (activity3.manager.isConnectedToHost(name)) {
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
