package com.ixrovia.filetransfer;

import android.text.TextUtils;

import com.ixrovia.control.FileExplorerView;

import java.io.IOException;

final class SendDataTask
	implements Runnable
{
	final FileSender sender;

	SendDataTask(FileSender filesender)
	{
		sender = filesender;
	}

	@Override
	public final void run()
	{
		sender.dataSending = true;
		byte buffer[] = new byte[11000];
		sender.remaining = sender.totalSize;
		while (sender.active && sender.remaining > 0)
		{
			if (sender.progressListener != null)
			{
				int point = sender.totalSize - sender.remaining;
				// large files divide first to keep the int from overflowing
				if (sender.totalSize > 1000000)
					point /= sender.totalSize / 100;
				else
					point = 100 * point / sender.totalSize;
				sender.progressListener.onProgress(0, point);
			}
			int nextSend = 10000;
			if (sender.remaining <= 10000)
			{
				nextSend = sender.remaining;
			}
			int offset = sender.totalSize - sender.remaining;
			String fileName = sender.file.getName();
			
			String s = "<FileName>" + TextUtils.htmlEncode(fileName) + "</FileName>";
			s += "<DataOffset>" + offset + "</DataOffset>";
			s += "<DataSize>" + nextSend + "</DataSize>";
			s += sender.header;
			String m = CommandMessage.buildCommand("PushFile", "PushFileData", s, nextSend);
			int headerSize = m.getBytes().length;
			if (headerSize + nextSend > buffer.length)
				buffer = new byte[headerSize + nextSend];
			System.arraycopy(m.getBytes(), 0, buffer, 0, headerSize);
			try
			{
				sender.inputStream.read(buffer, headerSize, nextSend);
			}
			catch (IOException e)
			{
				e.printStackTrace();
				break;
			}
			if (nextSend + headerSize != sender.connection.writeBytes(buffer, nextSend + headerSize))
			{
				break;
			}
			sender.remaining -= nextSend;
			sender.startWatchdog();
		}
		if (sender.inputStream != null)
		{
			try
			{
				sender.inputStream.close();
				sender.inputStream = null;
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		if (sender.remaining == 0)
		{
			sender.connection.flush();
			if (sender.progressListener != null)
				sender.progressListener.onProgress(0, 100);
			if (sender.openWhenDone)
			{
				FileSender.requestOpenFile(sender.connection, FileExplorerView.joinPath(sender.remotePath, sender.file.getName()));
			}
		}
		else
		{
			sender.active = false;
			if (sender.progressListener != null)
				sender.progressListener.onProgress(-1, 0);
		}
		sender.dataSending = false;
	}
}
