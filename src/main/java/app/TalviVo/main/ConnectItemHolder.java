package app.TalviVo.main;

import android.view.View;

final class ConnectItemHolder extends ListItemHolder
{
  final NetworkManagerActivity activity2;
  View.OnClickListener clickListener = new ConnectItemClickListener(this);
  String name;
  
  public ConnectItemHolder(NetworkManagerActivity paramNetworkManagerActivity, View paramView, String paramString) {
    super(paramNetworkManagerActivity, paramView);
    activity2 = paramNetworkManagerActivity;
    name = paramString;
    imageView.setImageResource(2130837650);
    titleView.setText(name);
    button.setOnClickListener(clickListener);
  }
  
  @Override
  public final boolean tryConnect() {
    connected = activity2.tryConnect(this, name);
    if (connected) {
      button.setText(2131099735);
      titleView.setTextColor(-16711936);
    }
    return false;
  }
  
  @Override
  public final boolean tryDisconnect() {
    button.setText(2131099706);
    connected = false;
    titleView.setTextColor(-7829368);
    activity2.clearActiveItem(this);
    return true;
  }
  
  @Override
  public final void updateView() {
    if (activity2.manager.isConnectedToDevice(name)) {
      connected = true;
      titleView.setTextColor(-16711936);
      button.setText(2131099735);
      activity2.setActiveItem(this);
    }
    else {
      titleView.setTextColor(-7829368);
      button.setText(2131099706);
      connected = false;
    }
  }
}
