package com.ixrovia.control;

public interface PathChangeListener {
	public void onPathChanged(String path);
}
