package app.TalviVo.main;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

final class TcpLink extends Transport {

	private final Socket socket;
	private InputStream input;
	private OutputStream output;

	TcpLink(Socket socket) throws IOException {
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
		return 1;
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
