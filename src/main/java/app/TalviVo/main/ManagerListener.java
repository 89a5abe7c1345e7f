package app.TalviVo.main;

final class ManagerListener implements ConnectionListener {
	
	final RemoteManager manager;

	ManagerListener(RemoteManager mngr) {
		manager = mngr;
	}
	
	@Override
	public final void onConnected(Transport transport) {
		manager.connection.start(transport);
		manager.markNetworkOk();
		manager.ipAddress = null;
		manager.btDeviceName = null;
		manager.saveLastConnection(3, null);
		manager.sendHandlerMessage(0);
	}
}
