package com.ixrovia.control;

public interface PathSupplier {
	public String getPath();
}
