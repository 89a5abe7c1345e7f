/*
 * Base row holder that looks up a list item's icon, title and button views and keeps a connected
 * flag. Its default connect, disconnect and refresh hooks do nothing, so subclasses override them.
 */
package app.TalviVo.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder
{
  final NetworkManagerActivity activity;
  ImageView imageView;
  TextView titleView;
  Button button;
  View view;
  boolean connected;
  
  public ListItemHolder(NetworkManagerActivity activity, View view) {
    this.activity = activity;
    imageView = ((ImageView)view.findViewById(R.id.service_list_icon));
    titleView = ((TextView)view.findViewById(R.id.service_list_text));
    button = ((Button)view.findViewById(R.id.service_list_btn));
    this.view = view;
    connected = false;
  }
  
  public boolean tryConnect() {
    return true;
  }
  
  public boolean tryDisconnect() {
    return true;
  }
  
  public void updateView() {}
}
