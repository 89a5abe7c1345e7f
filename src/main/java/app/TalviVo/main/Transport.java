package app.TalviVo.main;

import java.io.IOException;

/**
 * A byte stream to the server: TCP (TcpLink), Bluetooth (BluetoothLink) or reliable UDP (ReliableUdpConnection).
 */
public abstract class Transport {

	/** Writes length bytes of data; returns the count written. */
	public abstract int write(byte[] data, int length) throws IOException;

	/** Reads up to length bytes into data at offset; returns the count read, or less than 0 at the end of the stream. */
	public abstract int read(byte[] data, int offset, int length) throws IOException;

	/** 1 = TCP, 2 = reliable UDP, 3 = Bluetooth. */
	public abstract int getType();

	public abstract void close();

	public abstract void flush();
}
