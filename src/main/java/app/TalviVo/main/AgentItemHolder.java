package app.TalviVo.main;

import rx.Observable;

import android.graphics.Color;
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
    imageView.setImageResource(R.drawable.device_computer);
    titleView.setText(paramString);
    button.setOnClickListener(clickListener);
  }
  
  @Override
  public final boolean tryConnect() {
    button.setText(R.string.connecting);
    button.setEnabled(false);
    Observable<Boolean> request = activity3.connect(this, name);
    AgentConnectCallback callback = new AgentConnectCallback(this);
    request.subscribe(callback);
    return false;
  }
  
  @Override
  public final boolean tryDisconnect() {
    button.setText(R.string.connect);
    connected = false;
    titleView.setTextColor(Color.GRAY);
    activity3.clearActiveItem(this);
    return true;
  }
  
  @Override
  public final void updateView() {
    if (activity3.manager.isConnectedToHost(name)) {
      connected = true;
      titleView.setTextColor(Color.GREEN);
      button.setText(R.string.disconnect);
      activity3.setActiveItem(this);
    }
    else {
      connected = false;
      titleView.setTextColor(Color.GRAY);
      button.setText(R.string.connect);
    }
  }
}
