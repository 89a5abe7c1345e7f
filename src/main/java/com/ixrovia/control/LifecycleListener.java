package com.ixrovia.control;

public interface LifecycleListener {
	public void onPause();
	public void onResume();
}
