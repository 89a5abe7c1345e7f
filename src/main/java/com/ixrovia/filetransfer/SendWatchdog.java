package com.ixrovia.filetransfer;

final class SendWatchdog
	implements Runnable
{
	final FileSender sender;

	SendWatchdog(FileSender filesender)
	{
		sender = filesender;
	}

	@Override
	public final void run()
	{
		try
		{
			while (sender.timeout > 0 && sender.timeoutRunning && sender.timeoutTask == this)
			{
				sender.timeout -= 1000;
				Thread.sleep(1000L);
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		// a newer transfer has its own watchdog
		if (sender.timeoutTask != this)
			return;
		if (sender.timeoutRunning)
			sender.cancelPush();
		sender.timeout = 0;
		sender.timeoutRunning = false;
	}
}
