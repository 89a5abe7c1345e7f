package app.TalviVo.main;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

final class UdpDiscoveryTask implements Runnable {
	
	final RemoteManager manager;
	
	UdpDiscoveryTask(RemoteManager mngr) {
		manager = mngr;
	}

	@Override
	public final void run() {
		try {
			InetAddress serverAddr = InetAddress.getByName("0.0.0.0");
			manager.discoverySocket = new DatagramSocket(13794, serverAddr);
			manager.discoverySocket.setBroadcast(true);
			manager.discoverySocket.setSoTimeout(5000);
			
			byte[] recvBytes = new byte[1024];
			DatagramPacket sPacket = null;
			
			while(manager.searching) {
				sPacket = new DatagramPacket(recvBytes, recvBytes.length);
				try {
					manager.discoverySocket.receive(sPacket);
					String strAddress = sPacket.getAddress().getHostAddress();
					manager.addToHistory(strAddress);
					if(!manager.isConnected()) {
						manager.connectTcp(strAddress);
					}
					
					Log.v("LimitlessRemote", "Found device ip = " + strAddress);
					manager.sendHandlerMessage(2);
				} catch (IOException e) {
					e.printStackTrace();
					manager.searching = false;
				}
			}
			
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (SocketException e) {
			e.printStackTrace();
		}
		if (manager.discoverySocket != null) {
			manager.discoverySocket.close();
		}
		manager.sendHandlerMessage(3);
	}
	
}
