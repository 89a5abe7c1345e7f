/*
 * Click handler that opens the system Bluetooth settings screen for a result with request code 1,
 * or shows a dialog instead when the device has no Bluetooth adapter.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

final class BluetoothSettingsListener implements View.OnClickListener
{
  final NetworkManagerActivity activity;
  
  BluetoothSettingsListener(NetworkManagerActivity paramNetworkManagerActivity) {
    activity = paramNetworkManagerActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // getDefaultAdapter returns null when the device has no Bluetooth hardware.
    if (BluetoothAdapter.getDefaultAdapter() == null)
    {
      new AlertDialog.Builder(activity).setMessage(R.string.bluetooth_not_supported).setPositiveButton(R.string.dialog_back, null).show();
    }
    else
    {
      Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
      activity.startActivityForResult(intent, 1);
    }
  }
}
