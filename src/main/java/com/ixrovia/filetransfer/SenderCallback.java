package com.ixrovia.filetransfer;

import app.TalviVo.main.CommandHandler;

import com.ixrovia.control.FileExplorerView;

final class SenderCallback
	implements CommandHandler
{
	final FileSender sender;

	SenderCallback(FileSender filesender)
	{
		sender = filesender;
	}

	@Override
	public final void handle(String action, String content, byte buffer[], int length)
	{
		if (!sender.active)
			return;
		if (action.equals("Exist"))
		{
			sender.cancelPush();
			if (sender.progressListener != null)
				sender.progressListener.onProgress(0, 100);
			if (sender.openWhenDone)
				FileSender.requestOpenFile(sender.connection, FileExplorerView.joinPath(sender.remotePath, sender.file.getName()));
		}
		else if (action.equals("Need"))
		{
			new Thread(sender.sendTask).start();
		}
		else if (action.equals("Failed"))
		{
			sender.cancelPush();
			if (sender.progressListener != null)
				sender.progressListener.onProgress(-1, 0);
		}
		else if (action.equals("Busy"))
		{
			sender.cancelPush();
			if (sender.progressListener != null)
				sender.progressListener.onProgress(-2, 0);
		}
		else if (action.equals("Finish"))
		{
			sender.cancelPush();
			if (sender.progressListener != null)
				sender.progressListener.onProgress(0, 100);
		}
	}
}
