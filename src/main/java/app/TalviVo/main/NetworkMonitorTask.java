package app.TalviVo.main;

/**
 * Runs beside UdpDiscoveryTask while the manager searches. Its body is not in the sources; the server announces
 * itself to the phone's UDP 13794, which is all the search needs, so this task sends nothing (no broadcast probe
 * whose address and format would be guesses).
 */
final class NetworkMonitorTask implements Runnable {

	final RemoteManager manager;

	NetworkMonitorTask(RemoteManager mngr) {
		manager = mngr;
	}

	@Override
	public final void run() {
	}
}
