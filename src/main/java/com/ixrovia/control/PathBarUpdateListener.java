package com.ixrovia.control;

final class PathBarUpdateListener implements PathSelectionListener {
	final FileExplorerController controller;
	
	PathBarUpdateListener(FileExplorerController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onPathSelected(String path) {
		controller.pathBar.setPath(path);
	}
}
