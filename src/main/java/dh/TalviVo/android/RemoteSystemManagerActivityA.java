package dh.TalviVo.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.analytics.agent.AnalyticsAgent;

import app.TalviVo.main.CommonBaseActivity;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteManager;

/* Android power: lock, restart and shut down after a confirm dialog; brightness up and down */
public class RemoteSystemManagerActivityA extends CommonBaseActivity {

	RemoteConnection connection;
	String pendingCommand;
	View.OnClickListener lockListener = new LockClickListener(this);
	View.OnClickListener restartListener = new RestartClickListener(this);
	View.OnClickListener shutdownListener = new ShutdownClickListener(this);
	View.OnClickListener brightnessUpListener = new BrightnessUpListener(this);
	View.OnClickListener brightnessDownListener = new BrightnessDownListener(this);

	final void confirmCommand(String command) {
		pendingCommand = command;
		showDialog(1);
	}

	final void runPendingCommand() {
		connection.send("<DHCC_SIMPLE>" + pendingCommand + ";cmd;0;0;</DHCC_SIMPLE>");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_manager_android);
		RemoteManager manager = RemoteManager.getInstance();
		if ((!RemoteConnection.isInstanceCreated()) || (null == manager)) {
			finish();
			return;
		}
		if (!manager.isConnected()) {
			manager.startReconnect();
		}
		connection = RemoteConnection.getInstance(this);
		((Button) findViewById(R.id.btn_sys_lock)).setOnClickListener(lockListener);
		((Button) findViewById(R.id.btn_sys_restart)).setOnClickListener(restartListener);
		((Button) findViewById(R.id.btn_sys_poweroff)).setOnClickListener(shutdownListener);
		((Button) findViewById(R.id.btn_sys_brightness_plus)).setOnClickListener(brightnessUpListener);
		((Button) findViewById(R.id.btn_sys_brightness_minus)).setOnClickListener(brightnessDownListener);
		setPadHelper(connection);
		useLegacyPad();
		View menuView = ActivityMenu.getInstance().createMenuView(this, R.string.menu_label_system, null);
		((LinearLayout) findViewById(R.id.pnl)).addView(menuView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dlg_power_title);
		builder.setPositiveButton(R.string.dlg_power_ok, new ConfirmActionListener(this));
		builder.setNegativeButton(R.string.dlg_power_cancel, new CancelDialogListener(this));
		return builder.create();
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}
