package com.ixrovia.control;

final class RemoteNavigationListener implements PathNavigationListener {
	final FileExplorerController controller;
	
	RemoteNavigationListener(FileExplorerController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onNavigate(String path) {
		// 远程导航
		controller.remoteExplorer.setPath(path, true);
	}
}
