package app.TalviVo.main;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The byte streams of a connected socket: TCP here, Bluetooth RFCOMM in BluetoothLink.
 */
class TcpLink extends Transport {

	private final Closeable socket;
	private final InputStream input;
	private final OutputStream output;
	private final int type;

	TcpLink(Socket socket) throws IOException {
		this(socket, socket.getInputStream(), socket.getOutputStream(), 1);
	}

	TcpLink(Closeable socket, InputStream input, OutputStream output, int type) {
		this.socket = socket;
		this.input = input;
		this.output = output;
		this.type = type;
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
		return type;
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
