package com.ixrovia.control;

final class LocalPathSupplier implements PathSupplier {
	final FileExplorerController controller;
	
	LocalPathSupplier(FileExplorerController controller) {
		this.controller = controller;
	}
	
	@Override
	public final String getPath() {
		return controller.localExplorer.getCurrentPath();
	}
}
