/*
 * Keeps one shared link to a remote device over a Transport. start swaps in a transport and starts
 * a receive thread and a five-second keep-alive timer. send writes text commands, and stop or the
 * delayed disconnect tears the link down. The state flag gates send and flush. The command map and
 * the payload tags with their sinks are held here for the receive side. fillBuffer builds a
 * payload of pendingBytes in buffer from bytes already received plus further transport reads.
 */
package app.TalviVo.main;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import rx.Scheduler;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public final class RemoteConnection {
	private static RemoteConnection instance;
	Context context;
	private Thread readerThread;
	int state; // 0, not connected, 1, connected
	String payloadTag;
	int pendingBytes;
	Timer keepAliveTimer;
	byte[] buffer = new byte[20480];
	Transport transport;
	String secondaryPayloadTag;
	PayloadSink payloadSink;
	PayloadSink secondaryPayloadSink;
	Timer disconnectTimer;
	Map<String, CommandHandler> commands = new HashMap<String, CommandHandler>();
	boolean screenResumed = false;
	private Scheduler.Worker sendWorker;

	private RemoteConnection() {
	}

	/**
	 * Synchronized so writes from the send worker and from other threads do not interleave on the
	 * transport; an IOException is printed and reported as -1.
	 */
	public final synchronized int writeBytes(byte[] buffer, int count) {
		int result;
		try {
			result = transport.write(buffer, count);
		} catch (IOException e) {
			e.printStackTrace();
			result = -1;
		}
		return result;
	}

	public final void start(Transport transport) {
		// Stopping first closes any previous transport and its keep-alive timer before the new one
		// takes their place.
		stop();
		this.transport = transport;
		state = 1;
		readerThread = new Thread(new CommandReceiveLoop(this));
		readerThread.start();
		keepAliveTimer = new Timer(true);
		keepAliveTimer.schedule(new HoldConnectionTask(this), 5000, 5000);
	}

	public final void send(String command) {
		if (0 == state) {
			return;
		}
		// In control mode 2, with a menu level of at most 10005, each command gets a trailing
		// space.
		if (ControlModeManager.getInstance().getMode() == 2 && dh.TalviVo.android.ActivityMenu.getInstance().getLevel() <= 10005) {
			command = command + " ";
		}
		// Calls made on the main thread go to an io-scheduler worker, created on first use, so the
		// blocking write runs elsewhere; other threads write directly.
		if(Looper.myLooper() == Looper.getMainLooper()){
			if(null==sendWorker){
				sendWorker = Schedulers.io().createWorker();
			}
			sendWorker.schedule(new SendTextTask(this,command));
		}else{
			writeBytes(command.getBytes(), command.getBytes().length);
		}
	}

	public final int stop() {
		if (1 == state) {
			state = 0;
			disconnect();
		}
		return 0;
	}

	public final int getState() {
		return state;
	}

	/**
	 * Only the keep-alive timer and the transport are handled here; the state flag, the reader
	 * thread and any pending disconnect timer are left as they are.
	 */
	public final void disconnect() {
		if (keepAliveTimer != null) {
			try {
				keepAliveTimer.cancel();
				keepAliveTimer.purge();
				keepAliveTimer = null;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		if (transport != null)
			transport.close();
	}

	public final void addCommand(String cmd, CommandHandler action) {
		commands.remove(cmd);
		commands.put(cmd, action);
	}

	public final void removeCommand(String cmd) {
		commands.remove(cmd);
	}

	public final void setPayloadTag(String tag, PayloadSink sink) {
		payloadTag = tag;
		payloadSink = sink;
	}

	public final void setSecondaryPayloadTag(String tag, PayloadSink sink) {
		secondaryPayloadTag = tag;
		secondaryPayloadSink = sink;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Does nothing if a disconnect is already pending or the screen is marked resumed; otherwise
	 * DisconnectTask runs once after 5 s.
	 */
	public final void scheduleDisconnect() {
		if (null != disconnectTimer)
			return;
		if (screenResumed)
			return;
		disconnectTimer = new Timer(true);
		disconnectTimer.schedule(new DisconnectTask(this), 5000);
		Log.v("LimitlessRemote", "mTimer.schedule");
	}

	public final void cancelDisconnect() {
		if (null != this.disconnectTimer) {
			try {
				this.disconnectTimer.cancel();
				this.disconnectTimer.purge();
				this.disconnectTimer = null;
				Log.v("LimitlessRemote", "mTimer.cancel");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public final void flush() {
		if (0 == state)
			return;
		if (transport != null)
			transport.flush();
	}

	/**
	 * The context is stored only when the instance is first made; later calls ignore their
	 * argument, and setContext replaces it.
	 */
	public static RemoteConnection getInstance(Context context) {
		if (null == instance) {
			instance = new RemoteConnection();
			instance.context = context;
		}
		return instance;
	}

	public static boolean isInstanceCreated(){
		return instance!=null;
	}

	// Fills buffer with pendingBytes bytes: first from what was already received,
	// then reads the rest from the transport. Returns false if the transport ends early.
	static boolean fillBuffer(RemoteConnection connection, ReceiveBuffer received) throws IOException {
		if (connection.pendingBytes < 0 || connection.pendingBytes > connection.buffer.length) {
			throw new IOException("Invalid payload length: " + connection.pendingBytes);
		}
		// Example: pendingBytes 100 with 30 received copies those 30, empties received, then reads
		// until the other 70 arrive. pendingBytes 10 with 30 received copies 10 and discards them,
		// leaving 20 for the next payload. Equal counts take this branch with nothing left to
		// read.
		if (connection.pendingBytes >= received.mLength) {
			int total = connection.pendingBytes;
			System.arraycopy(received.mBuffer, 0, connection.buffer, 0, received.mLength);
			int offset = received.mLength;
			int remaining = total - received.mLength;
			received.mLength = 0;
			int count;
			for (; remaining > 0; remaining -= count) {
				count = connection.transport.read(connection.buffer, offset, remaining);
				if (count < 0) {
					return false;
				}
				offset += count;
			}
		} else {
			System.arraycopy(received.mBuffer, 0, connection.buffer, 0, connection.pendingBytes);
			received.discardBytes(connection.pendingBytes);
		}
		return true;
	}
}
