package com.ixrovia.filetransfer;

public final class CommandMessage
{
	private String type;
	private String action;
	private String content;
	private byte data[];
	private int offset;
	private int size;

	public static String buildCommand(String commandType, String commandAction, String commandContent, int extraSize)
	{
		String cmd = null;
		if (commandAction != null)
		{
			StringBuilder s = new StringBuilder();
			s.append("<DHCC_SIMPLE>");
			s.append("<LRCMDType>");
			s.append(commandType);
			s.append("</LRCMDType>");
			s.append("<LRCMDAction>");
			s.append(commandAction);
			s.append("</LRCMDAction>");
			if (commandContent != null)
			{
				s.append("<LRCMDContent>");
				s.append(commandContent);
				s.append("</LRCMDContent>");
			}
			if (extraSize != 0)
			{
				s.append("<LRCMDExtraSize>");
				s.append(extraSize);
				s.append("</LRCMDExtraSize>");
			}
			s.append("</DHCC_SIMPLE>");
			cmd = s.toString();
		}
		return cmd;
	}

	public final String getAction()
	{
		return action;
	}

	public final void setType(String s)
	{
		type = s;
	}

	public final void setData(byte bytes[], int actualSize)
	{
		data = bytes;
		offset = 0;
		size = actualSize;
	}

	public final String getContent()
	{
		return content;
	}

	public final void setAction(String s)
	{
		action = s;
	}

	public final void setContent(String s)
	{
		content = s;
	}

	public final byte[] getData()
	{
		return data;
	}

	public final int getOffset()
	{
		return offset;
	}

	public final int getSize()
	{
		return size;
	}

	public final String toXml()
	{
		if (type == null || action == null)
			return null;
		StringBuilder msg = new StringBuilder();
		msg.append("<DHCC_SIMPLE>");
		msg.append("<LRCMDType>");
		msg.append(type);
		msg.append("</LRCMDType>");
		msg.append("<LRCMDAction>");
		msg.append(action);
		msg.append("</LRCMDAction>");
		if (content != null)
		{
			msg.append("<LRCMDContent>");
			msg.append(content);
			msg.append("</LRCMDContent>");
		}
		msg.append("</DHCC_SIMPLE>");
		return msg.toString();
	}
}
