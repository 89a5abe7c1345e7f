package com.ixrovia.filetransfer;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.TalviVo.main.CommandHandler;
import app.TalviVo.main.RemoteConnection;
import app.TalviVo.main.TagParser;

import com.ixrovia.control.FileExplorerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileReceiver
{
	private static FileReceiver instance;
	private String fileName;
	private File file;
	private FileOutputStream outputStream;
	private int totalSize;
	private int receivedSize;
	private final String lockName = "FileOutputStreamFlag";
	private RemoteConnection connection;
	private FileReceiveListener progressListener;
	private CommandHandler commandListener;
	private String storageRoot;
	int timeout;
	boolean receiving;
	Runnable timeoutTask;

	private FileReceiver()
	{
		commandListener = new ReceiverCallback(this);
		receiving = false;
		storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	private int writeData(byte[] data, int offset, int length, int expectedOffset)
	{
		int result = 0;
		synchronized (lockName)
		{
			if ((outputStream == null) || (receivedSize != expectedOffset))
				return result;
			try
			{
				outputStream.write(data, offset, length);
				receivedSize += length;
				// large files divide first to keep the int from overflowing
				int percent;
				if (totalSize > 1000000)
					percent = receivedSize / (totalSize / 100);
				else
					percent = 100 * receivedSize / totalSize;
				reportProgress(0, percent);
				resetTimeout();
				if (receivedSize == totalSize)
				{
					synchronized (lockName)
					{
						outputStream.close();
						outputStream = null;
						file = null;
						sendResponse("Finish");
						Log.v("LRFileReceiver", "Finish");
						receiving = false;
						timeout = 0;
					}
				}
				result = length;
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}

	private void sendResponse(String response)
	{
		Log.v("LRFileReceiver", "sendResponse " + response);
		String s = "<DHCC_SIMPLE><LRCMDType>PushFileResponse</LRCMDType><LRCMDAction>" + response + "</LRCMDAction></DHCC_SIMPLE>";
		connection.send(s);
	}

	private boolean startReceive(String fileName, int fileSize, String path, boolean isAppData)
	{
		boolean result = true;
		abort();
		
		path = FileExplorerView.joinPath(path, fileName);
		
		if (isAppData)
			file = new File(FileExplorerView.joinPath(storageRoot, path));
		else {
			file = new File(path);
		}
		
		try
		{
			// the received file stays inside the storage folder
			if (!file.getCanonicalPath().startsWith(new File(storageRoot).getCanonicalPath() + File.separator))
				return false;
			if (fileSize == 0)
				new FileOutputStream(file).close();
			if (file.exists())
			{
				FileInputStream fileInputStream = new FileInputStream(file);
				int i = fileInputStream.available();
				fileInputStream.close();
				if (i == fileSize)
				{
					sendResponse("Exist");
					receiving = false;
					timeout = 0;
					reportProgress(0, 100);
					return result;
				}
			}
			outputStream = new FileOutputStream(file);
			this.fileName = fileName;
			totalSize = fileSize;
			receivedSize = 0;
			sendResponse("Need");
			resetTimeout();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	public static FileReceiver getInstance()
	{
		if (instance == null)
			instance = new FileReceiver();
		return instance;
	}

	private void resetTimeout()
	{
		timeout = 15000;
		if (!receiving)
		{
			receiving = true;
			timeoutTask = new ReceiveWatchdog(this);
			new Thread(timeoutTask).start();
		}
	}

	public final void abort()
	{
		synchronized (lockName)
		{
			fileName = null;
			if (outputStream != null)
			{
				try
				{
					outputStream.close();
					file.delete();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				outputStream = null;
				file = null;
			}
		}
	}

	final void reportProgress(int fail, int percent)
	{
		Log.v("LRFileReceiver", "size = 0 percent = " + percent);
		if (progressListener != null)
			progressListener.onProgress(fail, percent);
	}

	public final void requestFile(RemoteConnection rc, String filePath, String destPath, FileReceiveListener callBack)
	{
		connection = rc;
		connection.addCommand("PushFile", commandListener);
		progressListener = callBack;
		resetTimeout();
		String s = "<FilePath>" + TextUtils.htmlEncode(filePath) + "</FilePath>";
		s += "<SrcFilePathType>Relatively</SrcFilePathType>";
		s += "<DesFilePath>" + TextUtils.htmlEncode(destPath) + "</DesFilePath>";
		s += "<DesFilePathType>Relatively</DesFilePathType>";
		String m = CommandMessage.buildCommand("PullFile", "PullFileToClient", s, 0);
		connection.send(m);
	}

	public final boolean handleMessage(CommandMessage message)
	{
		String filePath = TagParser.extractTag(message.getContent(), "FilePath");
		String filePathType = TagParser.extractTag(message.getContent(), "FilePathType");
		if ((filePath == null) || (filePathType == null))
			return true;
		boolean isAppData = filePathType.equals("Relatively");
		if (message.getAction().equals("PushPrepare"))
		{
			String fileName = TagParser.extractTag(message.getContent(), "FileName");
			if (fileName != null)
			{
				String fileSize = TagParser.extractTag(message.getContent(), "FileSize");
				try
				{
					if (!startReceive(fileName, Integer.parseInt(fileSize), filePath, isAppData))
					{
						sendResponse("Busy");
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		else if (message.getAction().equals("PushFileData"))
		{
			String fileName = TagParser.extractTag(message.getContent(), "FileName");
			if ((fileName != null) && (this.fileName != null) && (fileName.equals(this.fileName)))
			{
				String dataOffset = TagParser.extractTag(message.getContent(), "DataOffset");
				String dataSizeStr = TagParser.extractTag(message.getContent(), "DataSize");
				try
				{
					int offset = Integer.parseInt(dataOffset);
					int dataSize = Integer.parseInt(dataSizeStr);
					if (dataSize == message.getSize() && (writeData(message.getData(), message.getOffset(), message.getSize(), offset) != dataSize))
					{
						sendResponse("Failed");
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	public final void failReceive()
	{
		synchronized (lockName)
		{
			if (outputStream != null)
			{
				try
				{
					sendResponse("Failed");
					outputStream.close();
					file.delete();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				outputStream = null;
				file = null;
			}
		}
	}
}
