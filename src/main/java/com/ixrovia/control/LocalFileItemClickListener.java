package com.ixrovia.control;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class LocalFileItemClickListener implements AdapterView.OnItemClickListener {
	final LocalFileExplorer explorer;
	
	LocalFileItemClickListener(LocalFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	/**
	 * 接收当用户点击这个组件时触发的事件
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, 
			int position, long id) {
		if(explorer.getCount() > 0) {
			explorer.selectedIndex = position;
			FileEntry entry = explorer.getEntry(explorer.selectedIndex);
			if(entry.directory) {
				String target = FileExplorerView.joinPath(explorer.getCurrentPath(), 
						entry.name);
				// 进入下级目录
				explorer.setPath(target, true);
				explorer.notifyPathSelected(target);
			}else{
				// 这是一个文件,弹出菜单供操作
				new AlertDialog.Builder(explorer.context)
						.setTitle(entry.name)
						.setItems(explorer.menuItems,
								new LocalFileMenuClickListener(this))
						.show();
			}
		}
	}
}
