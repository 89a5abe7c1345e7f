package com.ixrovia.control;

public interface NamePairListener {
	public void onPairSelected(String alias, String value);
}
