/*
 * Declares a single callback that receives a selected path string.
 */
package com.ixrovia.control;

public interface PathSelectionListener {
	void onPathSelected(String path);
}
