package app.TalviVo.main;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;

final class BluetoothLink extends TcpLink {

	BluetoothLink(BluetoothSocket socket) throws IOException {
		super(socket, socket.getInputStream(), socket.getOutputStream(), 3);
	}
}
