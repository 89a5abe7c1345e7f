package com.ixrovia.filetransfer;

final class ReceiveWatchdog
	implements Runnable
{
	final FileReceiver receiver;

	ReceiveWatchdog(FileReceiver filereceiver)
	{
		receiver = filereceiver;
	}

	@Override
	public final void run()
	{
		try
		{
			while (receiver.timeout > 0 && receiver.receiving && receiver.timeoutTask == this)
			{
				receiver.timeout -= 1000;
				Thread.sleep(1000L);
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		// a newer transfer has its own watchdog
		if (receiver.timeoutTask != this)
			return;
		if (receiver.receiving)
		{
			receiver.abort();
			receiver.reportProgress(-1, 0);
		}
		receiver.timeout = 0;
		receiver.receiving = false;
	}
}
