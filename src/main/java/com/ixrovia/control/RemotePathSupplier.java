package com.ixrovia.control;

final class RemotePathSupplier implements PathProvider {
	final FileExplorerController controller;
	
	RemotePathSupplier(FileExplorerController controller) {
		this.controller = controller;
	}
	
	@Override
	public final String getPath() {
		return controller.remoteExplorer.getCurrentPath();
	}
	
}
