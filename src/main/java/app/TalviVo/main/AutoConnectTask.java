package app.TalviVo.main;

import android.net.wifi.WifiManager;

final class AutoConnectTask implements Runnable {
	
	final RemoteManager manager;
	
	AutoConnectTask(RemoteManager m) {
		manager = m;
	}
	
	@Override
	public final void run() {
		manager.connecting = true;
    	if(1 == manager.lastType) {
    		manager.connectTcp(manager.lastAddress);
    		manager.history.add(manager.lastAddress);
    	} else if(2 == manager.lastType) {
    		manager.connectBluetooth(manager.lastAddress);
    	}
    	manager.connecting = false;
        if(!manager.isConnected()) {
        	if(3 != manager.lastType) {	
        		WifiManager bm = (WifiManager) manager.context.getSystemService(android.content.Context.WIFI_SERVICE);
        		if (bm != null && WifiManager.WIFI_STATE_ENABLED == bm.getWifiState()) {
        			manager.startDiscovery(manager.handler);
        		}
        	}
        }
	}
}
