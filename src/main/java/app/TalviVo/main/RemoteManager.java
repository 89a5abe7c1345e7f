package app.TalviVo.main;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

public final class RemoteManager {
	
	static RemoteManager instance;
    
    private final UUID sppUuid = UUID.fromString("b62c4e8d-62cc-404b-bbbf-bf3e3bbb1388"); 

	public static boolean autoReconnect = true;
	
	Context context = null;
	
	String ipAddress = null;
	String btDeviceName = null;

	private boolean canRetry = true;
	
	BluetoothAdapter bluetoothAdapter;
	Set<BluetoothDevice> bondedDevices;
    
	RemoteConnection connection;
	
	private boolean netSuccess = false;
	
	/** Handler that receives the connection status messages */
	Handler handler;
	
	DatagramSocket discoverySocket;
	
	boolean searching;
	
	private Thread connectThread;
	boolean connecting;
	
	public NetworkConnector relayConnector = new NetworkConnector();
	ArrayList<String> history;
	
	int lastType;
	String lastAddress;
	private SharedPreferences prefs;
	
	ConnectionListener listener = new ManagerListener(this);
	
	EditText passwordInput;
	private SharedPreferences passwordPrefs;
	private String password;
	
	public static RemoteManager getInstance() {
		return instance;
	}
	
	public static void init(Context ctx, SharedPreferences preferences, Handler messageHandler) {
		if (instance == null) {
			instance = new RemoteManager();
		}
		
		instance.connecting = true;
		instance.context = ctx;
		instance.prefs = preferences;
		instance.handler = messageHandler;
		instance.connection = RemoteConnection.getInstance(ctx);
		
		instance.history = new ArrayList<String>();
		
		instance.passwordPrefs = instance.context.getSharedPreferences("PasswordPrefsFile", Context.MODE_PRIVATE);
		
		instance.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if(instance.bluetoothAdapter != null){
			instance.bondedDevices = instance.bluetoothAdapter.getBondedDevices();
		}
		SharedPreferences prefs = instance.prefs;
		instance.lastType = prefs.getInt("ServiceManagerLastType",0);
		instance.lastAddress = prefs.getString("ServiceManagerLastString", null);
		instance.netSuccess = prefs.getBoolean("NetSuccess", false);
		instance.connecting = false;
		
		instance.relayConnector.setPreferences(ctx, preferences);
		instance.relayConnector.listener = instance.listener;
		
		if (instance.lastAddress != null) {
			instance.connectThread = new Thread(new AutoConnectTask(instance));
			instance.connectThread.start();
		}
	}
	
	public final void sendHandlerMessage(int messageId) {
		Message msg = new Message();
		msg.what = messageId;
		handler.sendMessage(msg);
	}
	
	public final void saveLastConnection(int type, String address) {
		this.lastType = type;
		this.lastAddress = address;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("ServiceManagerLastType", type);
		editor.putString("ServiceManagerLastString", address);
		editor.commit();
	}
	
	public final void attach(Context ctx, Handler messageHandler) {
		this.context = ctx;
		this.handler = messageHandler;
	}
	
	public final void startDiscovery(Handler messageHandler) {
    	this.handler = messageHandler;
    	Thread monitorThread = new Thread(new NetworkMonitorTask(this));
		Thread recvDiscoveryThread = new Thread(new UdpDiscoveryTask(this));
    	searching = true;
		recvDiscoveryThread.start();
		monitorThread.start();
	}

	public final void addToHistory(String mTag) {
		this.history.add(mTag);
	}
	public final void onPasswordResult(boolean accepted) {
		String str;
		SharedPreferences.Editor editor;
		if(!accepted) {
			if(this.canRetry) {
				this.canRetry = false;
				this.loadSavedPassword();
				return;
			} else {
				this.canRetry = true;
				disconnect();
			}
		} else {
			this.canRetry = true;
			if(this.ipAddress != null) {
				str = this.ipAddress;
				editor = this.passwordPrefs.edit();
				editor.putString(str, this.password);
				editor.commit();
				return;
			} else if(this.btDeviceName != null) {
				str = this.btDeviceName;
				editor = this.passwordPrefs.edit();
				editor.putString(str, this.password);
				editor.commit();
				return;
			} else {
				return;
			}
		}
	}
	
	public final void startReconnect() {
		if(RemoteManager.autoReconnect == true && lastAddress != null && !connecting) {
			connectThread = new Thread(new ReconnectTask(this));
			connectThread.start();
		}
	}
	
	public final boolean connectBluetooth(String deviceName) {
		boolean success = true;
		
		BluetoothSocket socket = null;
		BluetoothDevice device = null;
		
		if(bondedDevices != null && bondedDevices.size() > 0) {
    		for (BluetoothDevice btDevice : bondedDevices) {
    			if(deviceName.equals(btDevice.getName())) {
    				device = btDevice;
    				break;
    			}
    			
    		}
    	}
		if(device == null) {
			return false;
		}
		
    	try {
			socket = device.createRfcommSocketToServiceRecord(sppUuid);
			socket.connect();
			btDeviceName = deviceName;
			ipAddress = null;
			connection.start(new BluetoothLink(socket));
			this.markNetworkOk();
			this.saveLastConnection(2, btDeviceName);
			sendHandlerMessage(0);
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
    	
		return success;
	}
	
	public final void markNetworkOk() {
		if(!netSuccess) {
			netSuccess = true;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("NetSuccess", true);
			editor.commit();
			AnalyticsAgent.onEvent(context, "network_ok");
		}
	}
	
	public final boolean connectTcp(String ip) {
		boolean success = true;
		Socket socket = new Socket();
		InetSocketAddress socketAddress = new InetSocketAddress(ip, 13793);
		try {
			socket.connect(socketAddress, 3000);
            /* disable nagle algorithm */
            socket.setPerformancePreferences(0, 2, 1);
            socket.setReceiveBufferSize(0x10000);
            socket.setTcpNoDelay(true);
			
			ipAddress = ip;
			btDeviceName = null;
			connection.start(new TcpLink(socket));
			this.markNetworkOk();
			this.saveLastConnection(1, this.ipAddress);
			sendHandlerMessage(0);
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		}
		
		return success;
	}
	
	public final boolean isConnected() {
		if(0 != connection.state) {
			return true;
		}
		return false;
	}
	
	public final boolean isConnectedToHost(String ip) {
    	if(ipAddress != null) {
    		if(0 == connection.state) {
    			ipAddress = null;
    		} else {
        		return ip.equals(ipAddress);
    		}
    	}
    	return false;
    }
    
    public final boolean isConnecting() {
    	return connecting;
    }

	public final boolean isConnectedToDevice(String vName) {
		if(btDeviceName != null) {
			if(0 == connection.state) {
				btDeviceName = null;
			} else {
				return vName.equals(btDeviceName);
			}
		}
		return false;
	}
    
	public final void disconnect() {
		ipAddress = null;
		btDeviceName = null;
		connection.stop();
		sendHandlerMessage(1);
	}
	
	public final void sendPassword(String password) {
    	this.password = password;
    	String pwdStr = "<DHCC_SIMPLE>" + this.password + ";password;0;0;</DHCC_SIMPLE>";
    	connection.send(pwdStr);
    }

	public final void showPasswordDialog() {
		LayoutInflater li = LayoutInflater.from(context);
		View pbtLayout = li.inflate(R.layout.edit_text, null);
		passwordInput = (EditText) pbtLayout.findViewById(R.id.etName);
		TextView passwordText =  (TextView)pbtLayout.findViewById(R.id.tvName);
		passwordText.setText(R.string.password_hint);
		AlertDialog.Builder pwdAlert = new AlertDialog.Builder(context);
		pwdAlert.setView(pbtLayout).setPositiveButton(R.string.confirm, new PasswordOkListener(this)).setNegativeButton(R.string.cancel, new PasswordCancelListener(this)).show();
	}
	
	public final void loadSavedPassword() {
    	String address = null;
    	if(this.canRetry) {
	    	if(this.ipAddress != null) {
	    		address = this.ipAddress;
	    	} else if(this.btDeviceName != null) {
	    		address = this.btDeviceName;
	    	} else {
	    		sendHandlerMessage(111);
	        	return;
    		}
	    	this.password = passwordPrefs.getString(address, null);
	    	if(this.password != null) {
	    		this.sendPassword(this.password);
	    		return;
	    	}
    	}
    	sendHandlerMessage(111);
    	return;
	}
	
}
