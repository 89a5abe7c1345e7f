/*
 * Row holder for a relay agent host. Its button starts an asynchronous connect through the
 * activity, and AgentConnectCallback applies the Boolean result when it arrives. updateView syncs
 * the row with the manager's current host connection.
 */
package app.TalviVo.main;

import rx.Observable;

import android.graphics.Color;
import android.view.View;

final class AgentItemHolder extends ListItemHolder
{
  View.OnClickListener clickListener = new AgentItemClickListener(this);
  String name;
  
  public AgentItemHolder(NetworkManagerActivity activity, View view, String name) {
    super(activity, view);
    this.name = name;
    imageView.setImageResource(R.drawable.device_computer);
    titleView.setText(name);
    button.setOnClickListener(clickListener);
  }
  
  @Override
  public final boolean tryConnect() {
    // The button stays disabled while the request is pending; AgentConnectCallback re-enables it
    // once the result arrives.
    button.setText(R.string.connecting);
    button.setEnabled(false);
    Observable<Boolean> request = activity.connect(this, name);
    AgentConnectCallback callback = new AgentConnectCallback(this);
    request.subscribe(callback);
    // Returns false because the outcome is not known yet; neither this method nor the callback
    // sets the connected flag.
    return false;
  }
  
  @Override
  public final boolean tryDisconnect() {
    button.setText(R.string.connect);
    connected = false;
    titleView.setTextColor(Color.GRAY);
    activity.clearActiveItem(this);
    return true;
  }
  
  @Override
  public final void updateView() {
    if (activity.manager.isConnectedToHost(name)) {
      connected = true;
      titleView.setTextColor(Color.GREEN);
      button.setText(R.string.disconnect);
      activity.setActiveItem(this);
    }
    else {
      connected = false;
      titleView.setTextColor(Color.GRAY);
      button.setText(R.string.connect);
    }
  }
}
