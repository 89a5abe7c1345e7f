package com.ixrovia.control;

final class LocalNavigationListener implements PathNavigationListener {
	final FileExplorerController controller;
	
	LocalNavigationListener(FileExplorerController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onNavigate(String path) {
		// 本地导航
		controller.localExplorer.setPath(path, true);
	}
}
