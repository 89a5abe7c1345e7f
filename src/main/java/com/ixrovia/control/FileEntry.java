package com.ixrovia.control;

public final class FileEntry {
	final FileExplorerView view;
	public String name;
	public boolean directory;
	public String path;
	
	public FileEntry(FileExplorerView view, String name, String path, boolean dir) {
		this.view = view;
		
		this.name = name;
		this.path = path;
		directory = dir;
	}
}
