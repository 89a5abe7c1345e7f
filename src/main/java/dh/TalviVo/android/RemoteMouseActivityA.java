package dh.TalviVo.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.analytics.agent.AnalyticsAgent;
import com.ixrovia.control.SensorMouse;
import com.ixrovia.filetransfer.CommandMessage;

import app.TalviVo.main.CommonBaseActivity;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.RemoteManager;

/* Android mouse: the touch pad (AndroidMouseView), back/home/menu (AndroidStandardButtonView),
 * the air mouse (SensorMouse) and the text input dialog
 */
public class RemoteMouseActivityA extends CommonBaseActivity {

	RemoteConnection connection;
	boolean sensorMouseOn = false;
	SensorMouse sensorMouse;
	EditText textEdit;
	View.OnClickListener imeSwitchListener = new ImeSwitchClickListener(this);
	View.OnClickListener backspaceListener = new BackspaceClickListener(this);
	private View.OnClickListener textInputListener = new TextInputDialogListener(this);
	private View.OnClickListener sensorListener = new MouseToggleClickListener(this);
	private View.OnClickListener settingListener = new OpenMouseConfigListener(this);

	// sends the typed text as one TextInput command, like the IME switch
	final void sendText(String s) {
		CommandMessage cmds = new CommandMessage();
		cmds.setType("TextInput");
		cmds.setAction("SendText");
		cmds.setContent("<Text>" + TextUtils.htmlEncode(s) + "</Text>");
		connection.send(cmds.toXml());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RemoteManager manager = RemoteManager.getInstance();
		if ((!RemoteConnection.isInstanceCreated()) || (null == manager)) {
			finish();
			return;
		}
		if (!manager.isConnected()) {
			manager.startReconnect();
		}
		connection = RemoteConnection.getInstance(this);
		setPadHelper(connection);
		useLegacyPad();
		// the mouse view reads its speed and shape while it is inflated
		MouseConfigPrefs.getInstance().init(this);
		setContentView(R.layout.remote_mouse_android);
		((Button) findViewById(R.id.btn_input)).setOnClickListener(textInputListener);
		((Button) findViewById(R.id.btn_sensor)).setOnClickListener(sensorListener);
		View menuView = ActivityMenu.getInstance().createMenuView(this, R.string.menu_label_mouse, settingListener);
		((LinearLayout) findViewById(R.id.pnl)).addView(menuView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
		if (sensorMouseOn) {
			sensorMouse.stop();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
		if (sensorMouseOn) {
			sensorMouse.start();
		}
	}
}
