package com.ixrovia.filetransfer;

public interface FileReceiveListener
{
	public abstract void onProgress(int state, int progress);
}
