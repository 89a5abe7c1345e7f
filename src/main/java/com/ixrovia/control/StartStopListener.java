package com.ixrovia.control;

public interface StartStopListener {
	public void onStart();
	public void onStop();
}
