/*
 * Sends power and session commands to the connected computer through the shared RemoteConnection.
 * confirmCommand stores a command and opens dialog 1, a confirm-or-cancel prompt. sendCommand
 * writes the stored command wrapped in a DHCC_SIMPLE message, or a four-message key sequence when
 * none is stored. onCreateDialog builds dialog 0 as a device list from MenuHelper labels and any
 * other id as the power prompt. The screen closes at once without a connection or manager.
 */
package app.TalviVo.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.analytics.agent.AnalyticsAgent;

public class RemoteSystemManagerActivity extends CommonBaseActivity {

	DialogInterface.OnClickListener dialogListener = new PowerActionConfirmListener(this);
	/**
	 * The command awaiting confirmation; null makes sendCommand send the key sequence instead.
	 */
	String pendingCommand;
	private RemoteConnection service;
	View.OnClickListener sysButton1Listener = new PowerMenuClickListener(this);
	View.OnClickListener sysButton2Listener = new LockClickListener(this);
	View.OnClickListener sysButton3Listener = new LogOffClickListener(this);
	View.OnClickListener sysButton4Listener = new SleepClickListener(this);
	View.OnClickListener sysButton5Listener = new HibernateClickListener(this);
	View.OnClickListener sysButton6Listener = new RestartClickListener(this);
	View.OnClickListener sysButton7Listener = new ShutdownClickListener(this);

	/**
	 * showDialog creates a managed dialog once and reuses it, so the command travels through this
	 * field rather than through the dialog.
	 */
	public final void confirmCommand(String command) {
		pendingCommand = command;
		showDialog(1);
	}

	public final void sendCommand() {
		if (pendingCommand == null) {
			// Key events are nested: VK_MENU goes down, VK_F4 goes down and up, then VK_MENU goes
			// up, so the releases mirror the presses in reverse.
			service.send("<DHCC_SIMPLE>VK_MENU;PRESSDOWN;0;0;</DHCC_SIMPLE>");
			service.send("<DHCC_SIMPLE>VK_F4;PRESSDOWN;0;0;</DHCC_SIMPLE>");
			service.send("<DHCC_SIMPLE>VK_F4;PRESSUP;0;0;</DHCC_SIMPLE>");
			service.send("<DHCC_SIMPLE>VK_MENU;PRESSUP;0;0;</DHCC_SIMPLE>");
			return;
		}
		// The stored command fills the first field and "cmd" the second, where the key sequence
		// uses PRESSDOWN or PRESSUP.
		service.send("<DHCC_SIMPLE>" + pendingCommand + ";cmd;0;0;</DHCC_SIMPLE>");
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.systemmanager);
		RemoteManager localRemoteManager = RemoteManager.getInstance();
		if ((!RemoteConnection.isInstanceCreated()) || (localRemoteManager == null)) {
			finish();
			return;
		}
		if (!localRemoteManager.isConnected()) {
			localRemoteManager.startReconnect();
		}
		service = RemoteConnection.getInstance(this);
		((Button)findViewById(R.id.buttonSysMenu)).setOnClickListener(sysButton1Listener);
		((Button)findViewById(R.id.buttonSysLock)).setOnClickListener(sysButton2Listener);
		((Button)findViewById(R.id.buttonSysLogoff)).setOnClickListener(sysButton3Listener);
		((Button)findViewById(R.id.buttonSysSleep)).setOnClickListener(sysButton4Listener);
		((Button)findViewById(R.id.buttonSysHibernate)).setOnClickListener(sysButton5Listener);
		((Button)findViewById(R.id.buttonSysRestart)).setOnClickListener(sysButton6Listener);
		((Button)findViewById(R.id.buttonSysShutdown)).setOnClickListener(sysButton7Listener);
		setPadHelper(service);
		View localMenuView = MenuHelper.getInstance().buildMenu(this, R.string.computersetting, null);
		LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.pnl);
		localLinearLayout.addView(localMenuView, new LinearLayout.LayoutParams(-1, -2));
	}

	protected Dialog onCreateDialog(int paramInt) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		// Id 0 lists MenuHelper labels handled by dialogListener; any other id, including 1 from
		// confirmCommand, becomes the power confirmation.
		if (paramInt == 0) {
			localBuilder.setTitle(R.string.menu_dlg_devicetitle);
			localBuilder.setItems(MenuHelper.getInstance().getLabels(this), dialogListener);
		} else {
			localBuilder.setTitle(R.string.dlg_power_title);
			localBuilder.setPositiveButton(R.string.dlg_power_ok, new PowerConfirmListener(this));
			localBuilder.setNegativeButton(R.string.dlg_power_cancel, new CancelPowerListener(this));
		}
		return localBuilder.create();
	}

	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}
