package com.ixrovia.filetransfer;

import app.TalviVo.main.CommandHandler;

final class ReceiverCallback
	implements CommandHandler
{
	final FileReceiver receiver;

	ReceiverCallback(FileReceiver filereceiver)
	{
		receiver = filereceiver;
	}

	@Override
	public final void handle(String action, String content, byte buffer[], int length)
	{
		CommandMessage msg = new CommandMessage();
		msg.setAction(action);
		msg.setContent(content);
		msg.setData(buffer, length);
		receiver.handleMessage(msg);
	}
}
