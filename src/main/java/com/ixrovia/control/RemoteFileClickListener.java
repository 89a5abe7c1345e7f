package com.ixrovia.control;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class RemoteFileClickListener implements AdapterView.OnItemClickListener {
	final MergedRemoteFileExplorer explorer;
	
	RemoteFileClickListener (MergedRemoteFileExplorer explorer) {
		this.explorer = explorer;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ArrayList<FileEntry> entries = explorer.getEntries();
		if(null == entries || 0 == entries.size()) {
			// 没有数据
			return;
		}
		
		explorer.selectedEntry = explorer.getEntry(position);
		
		String target = null;
		if(explorer.selectedEntry.directory) {
			// 进入下级目录.目标目录
			target = FileExplorerView.joinPath(explorer.currentPath,
					explorer.selectedEntry.name);
			explorer.setPath(target, false);
			if(explorer.secondaryPath != null){
				target = FileExplorerView.joinPath(
						explorer.secondaryPath, 
						explorer.selectedEntry.name);
				explorer.setSecondaryPath(target);
			}
			explorer.refresh();
		}else{
			// 调用打开文件的接口
			if(explorer.openListener != null) {
				// 文件路径
				String root = explorer.selectedEntry.path;
				if(null == root) {
					root = explorer.getCurrentPath();
				}
				
				target = FileExplorerView.joinPath(root, 
						explorer.selectedEntry.name);
				
				if(target.length() > 2 && ':' == target.charAt(2)) {
					target = target.substring(1);
				}
				explorer.openListener.onPairSelected(
						explorer.selectedEntry.name, target);
			}
		}
	}
}
