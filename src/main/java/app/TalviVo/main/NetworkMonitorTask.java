package app.TalviVo.main;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Runs beside UdpDiscoveryTask while the manager searches: it broadcasts a search probe once a second from the
 * discovery socket (UDP 13794), so that a server that hears it can answer to that port.
 */
final class NetworkMonitorTask implements Runnable {

	final RemoteManager manager;

	NetworkMonitorTask(RemoteManager mngr) {
		manager = mngr;
	}

	@Override
	public final void run() {
		byte[] probe = "<DHCC_SIMPLE>search;cmd;0;0;</DHCC_SIMPLE>".getBytes();
		while (manager.searching) {
			DatagramSocket socket = manager.discoverySocket;
			if (socket != null && !socket.isClosed()) {
				try {
					DatagramPacket packet = new DatagramPacket(probe, probe.length,
							InetAddress.getByName("255.255.255.255"), 13793);
					socket.send(packet);
				} catch (IOException e) {
					Log.v("LimitlessRemote", "search probe not sent: " + e.getMessage());
				}
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
