/*
 * Declares a single callback that returns a path string when asked.
 */
package com.ixrovia.control;

public interface PathProvider {
	String getPath();
}
