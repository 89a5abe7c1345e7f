package com.ixrovia.control;

import android.view.View;

final class PathCrumbClickListener implements View.OnClickListener {
	final PathBar pathBar;
	
	PathCrumbClickListener(PathBar pathBar) {
		this.pathBar = pathBar;
	}
	
	@Override
	public final void onClick(View v) {
		// 从标签获取文本值
		String path = (String)v.getTag();
		
		// 收起导航条
		pathBar.setExpanded(false);
		
		// 将导航传给父控件
		pathBar.navigateTo(path);
	}
}
