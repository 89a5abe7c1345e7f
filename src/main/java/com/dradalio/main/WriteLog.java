/*
 * Saves Logger.logText into a text file named by the current time, inside a juzilog folder under
 * the AppStorage root, creating the folder when needed.
 */
package com.dradalio.main;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WriteLog {

	private String logDir;
	private SimpleDateFormat dateFormat;

	public WriteLog() {
		// The pattern has no colons, so the text is usable as a file name; with one-second
		// resolution, two saves in the same second share one file.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd——HH-mm-ss");
		logDir = new StringBuilder(String.valueOf(AppStorage.getRootDir())).append(
				"/juzilog").toString();
		ensureDir();
	}

	private void ensureDir() {
		File file = new File(logDir);
		if (!file.exists())
			file.mkdirs();
	}

	protected String getAppTime() {
		Date date = new Date();
		return dateFormat.format(date);
	}

	public void saveLog() {
		writeData(getAppTime(), Logger.logText);
	}

	public void writeData(String time, String log) {
		// Checked again because the folder may have been removed since construction.
		ensureDir();
		// Mode "rwd" writes content to storage synchronously and does not truncate, so writeUTF
		// overwrites from the start. Text over 65535 encoded bytes throws UTFDataFormatException,
		// an IOException caught and logged below.
		try (RandomAccessFile randomfile = new RandomAccessFile(logDir + "/" + time
					+ ".txt", "rwd")) {
			randomfile.writeUTF(log);
		} catch (IOException e) {
			Logger.error(e);
		}
	}
}
