package app.TalviVo.main;

final class ReconnectTask implements Runnable {
	
	final RemoteManager manager;
	
	ReconnectTask(RemoteManager m) {
		manager = m;
	}
	
	@Override
	public final void run() {
    	manager.connecting = true;
    	if(1 == manager.lastType) {
    		manager.connectTcp(manager.lastAddress);
    	} else if(2 == manager.lastType) {
    		manager.connectBluetooth(manager.lastAddress);
    	} else if(3 == manager.lastType) {
    		NetworkConnector connector = manager.relayConnector;
    		int account = connector.getSavedAccount();
    		String password = connector.getSavedPassword(); 
    		if(account > 0 && password != null && password.length() != 0) {
    			connector.connectToServer(account, password);
    		}
    	}
    	manager.connecting = false;
	}
}
