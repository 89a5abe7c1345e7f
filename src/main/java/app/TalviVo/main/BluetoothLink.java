package app.TalviVo.main;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class BluetoothLink extends Transport {

	private final BluetoothSocket socket;
	private InputStream input;
	private OutputStream output;

	BluetoothLink(BluetoothSocket socket) throws IOException {
		this.socket = socket;
		input = socket.getInputStream();
		output = socket.getOutputStream();
	}

	@Override
	public final int write(byte[] data, int length) throws IOException {
		output.write(data, 0, length);
		return length;
	}

	@Override
	public final int read(byte[] data, int offset, int length) throws IOException {
		return input.read(data, offset, length);
	}

	@Override
	public final int getType() {
		return 3;
	}

	@Override
	public final void close() {
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void flush() {
		try {
			output.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
