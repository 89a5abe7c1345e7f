package com.ixrovia.control;

public interface PathNavigationListener {
	public void onNavigate(String path);
}
