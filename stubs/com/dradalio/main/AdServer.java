/*
 * Stand-in for the ad SDK's server (goods store, buying, offer wall), an outside service that can't be had here.
 * A tiny HTTP server on 127.0.0.1, at the port of AppConfig.serverUrl (the setting "ads.server"), run in-process:
 * OfferManager starts it (so AppConnect.getInstance does), a test may start and stop it. It answers
 *   <serverPath>/vgoodva/<request>   the goods list of goods.json (beside this file), with a balance of 0 and
 *                                    nothing owned, Codec-encoded as TheAdVirtualGoods decodes it;
 *   <serverPath>/vgoodbuy/<request>  "lose": every buy is refused;
 *   <wallPath>/...                   a plain offer-wall page without offers.
 * "received" keeps the decoded request of each vgood* call.
 */
package com.dradalio.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdServer implements Runnable {
	static final String GOODS_FILE = "stubs/com/dradalio/main/goods.json";
	static final String WALL_PAGE = "<html><head><meta charset=\"utf-8\"><title>Offer wall</title></head>"
			+ "<body><p>No offers.</p></body></html>";

	public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	private static AdServer running;

	private final ServerSocket serverSocket;

	private AdServer(ServerSocket serverSocket) {
		this.serverSocket = serverSocket;
	}

	public static synchronized void start() {
		if (running != null) {
			return;
		}
		try {
			int port = new URL(AppConfig.serverUrl).getPort();
			running = new AdServer(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
			Thread thread = new Thread(running, "AdServer");
			thread.setDaemon(true);
			thread.start();
		} catch (IOException e) {
			Logger.logError(e);
		}
	}

	public static synchronized void stop() {
		if (running != null) {
			try {
				running.serverSocket.close();
			} catch (IOException e) {
				Logger.logError(e);
			}
			running = null;
		}
		received.clear();
	}

	@Override
	public void run() {
		while (!serverSocket.isClosed()) {
			try (Socket socket = serverSocket.accept()) {
				answer(socket);
			} catch (IOException e) {
				if (!serverSocket.isClosed()) {
					Logger.logError(e);
				}
			}
		}
	}

	private void answer(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		String line = in.readLine();
		if (line == null) {
			return;
		}
		String path = line.split(" ")[1];
		while ((line = in.readLine()) != null && line.length() > 0) {
			// headers: not needed
		}
		String goodsPrefix = AppConfig.serverPath + "/vgoodva/";
		String buyPrefix = AppConfig.serverPath + "/vgoodbuy/";
		String type = "text/plain";
		String status = "200 OK";
		String body;
		if (path.startsWith(goodsPrefix)) {
			receive(path.substring(goodsPrefix.length()));
			body = Codec.encode(goodsList().getBytes("UTF-8"));
		} else if (path.startsWith(buyPrefix)) {
			receive(path.substring(buyPrefix.length()));
			body = PointsApi.REFUSED;
		} else if (path.startsWith(AppConfig.wallPath + "/")) {
			type = "text/html";
			body = WALL_PAGE;
		} else {
			status = "404 Not Found";
			body = "";
		}
		byte[] bytes = body.getBytes("UTF-8");
		OutputStream out = socket.getOutputStream();
		out.write(("HTTP/1.0 " + status + "\r\nContent-Type: " + type + "; charset=utf-8\r\nContent-Length: "
				+ bytes.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
		out.write(bytes);
		out.flush();
	}

	private static void receive(String request) throws IOException {
		received.add(new String(Codec.decode(request), "UTF-8"));
	}

	// goods.json with the balance 0 and no owned goods; characters past ASCII as \\u escapes, so that the answer
	// decodes the same whatever the default charset of the decoding side
	private static String goodsList() throws IOException {
		String text = new String(Files.readAllBytes(Paths.get(GOODS_FILE)), "UTF-8");
		try {
			JSONObject list = new JSONObject(text);
			list.put("balance", PointsApi.BALANCE);
			list.put("owner", new JSONArray());
			text = list.toString();
		} catch (JSONException e) {
			throw new IOException(e);
		}
		StringBuilder ascii = new StringBuilder();
		for (char c : text.toCharArray()) {
			ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		}
		return ascii.toString();
	}
}
