package com.ixrovia.filetransfer;

import android.text.TextUtils;

import app.TalviVo.main.CommandHandler;
import app.TalviVo.main.RemoteConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileSender
{
	private static FileSender instance;
	boolean active = false;
	private CommandHandler responseHandler = new SenderCallback(this);
	FileInputStream inputStream;
	int totalSize;
	int remaining;
	File file;
	boolean openWhenDone;
	FileSendListener progressListener;
	String remotePath;
	String header;
	boolean dataSending = false;
	RemoteConnection connection;
	Runnable sendTask = new SendDataTask(this);
	Runnable timeoutTask;
	int timeout;
	boolean timeoutRunning = false;

	private FileSender()
	{
	}

	public static FileSender getInstance()
	{
		if (instance == null)
			instance = new FileSender();
		return instance;
	}

	public static void requestOpenFile(RemoteConnection rc, String filePathName)
	{
		String s = "<FileName>" + TextUtils.htmlEncode(filePathName) + "</FileName>";
		String m = CommandMessage.buildCommand("OpenFile", "RelativelyPath", s, 0);
		rc.send(m);
	}

	final void startWatchdog()
	{
		timeout = 15000;
		if (!timeoutRunning)
		{
			timeoutRunning = true;
			timeoutTask = new SendWatchdog(this);
			new Thread(timeoutTask).start();
		}
	}

	public final void setProgressListener(FileSendListener callBack)
	{
		progressListener = callBack;
	}

	public final boolean pushFile(RemoteConnection remoteDevice, String filePath, String destPath)
	{
		boolean result = false;
		if (!active)
		{
			File tmpFile = new File(filePath);
			if (!tmpFile.exists())
			{
				return result;
			}
			try
			{
				inputStream = new FileInputStream(tmpFile);
				totalSize = inputStream.available();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return result;
			}

			openWhenDone = false;
			file = tmpFile;
			active = true;
			connection = remoteDevice;
			new StringBuilder("File size = ").append(totalSize);
			remotePath = destPath;
			header = "<FilePath>" + TextUtils.htmlEncode(destPath) + "</FilePath>";
			header += "<FilePathType>Relatively</FilePathType>";
			String s = "<FileName>" + TextUtils.htmlEncode(file.getName()) + "</FileName><FileSize>" + totalSize + "</FileSize>" + header;
			String m = CommandMessage.buildCommand("PushFile", "PushPrepare", s, 0);
			connection.addCommand("PushFileResponse", responseHandler);
			connection.send(m);
			startWatchdog();

			result = true;
		}

		return result;
	}

	public final void cancelPush()
	{
		if (active)
		{
			active = false;
			connection.removeCommand("PushFileResponse");
			timeoutRunning = false;
			timeout = 0;
			if (!dataSending && inputStream != null)
			{
				try
				{
					inputStream.close();
					inputStream = null;
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				String s = "<FileName>" + TextUtils.htmlEncode(file.getName()) + "</FileName>";
				String m = CommandMessage.buildCommand("PushFile", "PushFileCancel", s, 0);
				connection.send(m);
			}
		}
	}
}
