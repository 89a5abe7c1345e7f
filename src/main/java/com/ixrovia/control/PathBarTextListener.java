package com.ixrovia.control;

final class PathBarTextListener implements PathChangeListener {
	final FileExplorerController controller;
	
	PathBarTextListener(FileExplorerController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onPathChanged(String path) {
		controller.pathBar.setPath(path);
	}
}
