package com.dradalio.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Images bundled with the SDK (adimage/*.png) and the plain HTTP GET of its server calls. */
public class ImageAsset {
	private final Bitmap bitmap;

	private ImageAsset(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	// An image bundled on the class path (src/main/resources/adimage); one that isn't bundled gets a blank placeholder.
	public static ImageAsset load(String name) throws IOException {
		InputStream in = ImageAsset.class.getResourceAsStream("/" + name);
		if (in == null) {
			return new ImageAsset(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		}
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("not an image: " + name);
			}
			return new ImageAsset(bitmap);
		} finally {
			in.close();
		}
	}

	// The body of a GET as text; null when the server can't be reached or fails.
	public static String requestData(String url) {
		byte[] data = download(url);
		if (data == null) {
			return null;
		}
		try {
			return new String(data, "UTF-8");
		} catch (IOException e) {
			Logger.logError(e);
			return null;
		}
	}

	static byte[] download(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			Logger.logError(e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
