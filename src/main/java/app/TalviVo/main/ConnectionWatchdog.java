package app.TalviVo.main;

final class ConnectionWatchdog implements Runnable {
	final RemoteConnection connection;
	
	private ConnectionWatchdog(RemoteConnection c) {
		connection = c;
	}
    
    ConnectionWatchdog(RemoteConnection c, byte b) {
    	this(c);
    }
    
	@Override
	public final void run() {
    	try {
			Thread.sleep(3000);
			if (connection.state == 0) {
				RemoteManager manager = RemoteManager.getInstance();
				manager.startReconnect();
				Thread.sleep(3000);
				if (connection.state == 0) {
					manager.sendHandlerMessage(1);
				}				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}    	
		return;
	}
}
