package com.ixrovia.control;

import android.content.Context;
import android.view.KeyEvent;

import app.TalviVo.main.RemoteConnection;

public final class FileExplorerController {
	/** 当前操作模式：0表示本地模式；1表示远程模式 */
	private int mode = 0;
	private Context context;
	LocalFileExplorer localExplorer;
	RemoteFileExplorer remoteExplorer;
	PathBar pathBar;
	private PathNavigationListener localNavigator = new LocalNavigationListener(this);
	private PathNavigationListener remoteNavigator = new RemoteNavigationListener(this);
	private PathSelectionListener pathBarUpdater = new PathBarUpdateListener(this);
	private PathChangeListener pathChangeListener = new PathBarTextListener(this);
	
	public FileExplorerController(Context ctx, LocalFileExplorer explorer, 
			RemoteFileExplorer remote){
		context = ctx;
		
		remoteExplorer = remote;
		localExplorer = explorer;
		
		localExplorer.setPathListener(pathBarUpdater);
		remoteExplorer.setPathChangeListener(pathChangeListener);
		
		localExplorer.pathProvider = new RemotePathSupplier(this);
		remoteExplorer.targetPathSupplier = new LocalPathSupplier(this);
	}
	
	private void showMode(int mode) {
		if(0 == mode) {
			localExplorer.refresh();
		}else if(1== mode) {
			remoteExplorer.refresh();
		}
	}
	
	public final void refresh() {
		showMode(mode);
	}
	
	public final void setConnection(RemoteConnection connection) {
		localExplorer.setConnection(connection);
		remoteExplorer.setConnection(connection);
	}
	
	/**
	 * <p>设置当前浏览器模式</p>
	 * @param mode 0是本地模式；1是远程模式
	 */
	public final void setMode(int mode) {
		this.mode = mode;
		
		if(this.mode == 0) {
			String path = localExplorer.getCurrentPath();
			pathBar.setPath(path);
			pathBar.setNavigationListener(localNavigator);
		}else if(1 == this.mode) {
			String path = remoteExplorer.getCurrentPath();
			pathBar.setPath(path);
			pathBar.setNavigationListener(remoteNavigator);
		}
		
		// 显示当前模式的文件浏览器
		showMode(this.mode);
	}
	
	public final void setPathBar(PathBar pathBar) {
		this.pathBar = pathBar;
		this.pathBar.setPath("/");
		this.pathBar.setNavigationListener(localNavigator);
	}
	
	public final boolean handleKey(int keyCode) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			return pathBar.goUpIfNotRoot();
		}
		
		return false;
	}
}
