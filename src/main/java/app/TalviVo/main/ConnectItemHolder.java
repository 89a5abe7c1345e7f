/*
 * Row holder for a Bluetooth device. Unlike the agent row, it connects synchronously through the
 * activity and updates its button and title at once on success. updateView syncs the row with the
 * manager's device connection state.
 */
package app.TalviVo.main;

import android.graphics.Color;
import android.view.View;

final class ConnectItemHolder extends ListItemHolder
{
  View.OnClickListener clickListener = new ConnectItemClickListener(this);
  String name;
  
  public ConnectItemHolder(NetworkManagerActivity activity, View view, String name) {
    super(activity, view);
    this.name = name;
    imageView.setImageResource(R.drawable.device_bluetooth);
    titleView.setText(name);
    button.setOnClickListener(clickListener);
  }
  
  @Override
  public final boolean tryConnect() {
    // On failure the row is left as it was. The method returns false in both cases, as the agent
    // row does.
    connected = activity.tryConnect(this, name);
    if (connected) {
      button.setText(R.string.disconnect);
      titleView.setTextColor(Color.GREEN);
    }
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
    if (activity.manager.isConnectedToDevice(name)) {
      connected = true;
      titleView.setTextColor(Color.GREEN);
      button.setText(R.string.disconnect);
      activity.setActiveItem(this);
    }
    else {
      titleView.setTextColor(Color.GRAY);
      button.setText(R.string.connect);
      connected = false;
    }
  }
}
