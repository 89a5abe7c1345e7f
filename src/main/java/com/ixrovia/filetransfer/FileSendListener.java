package com.ixrovia.filetransfer;

public interface FileSendListener
{
	public abstract void onProgress(int state, int progress);
}
