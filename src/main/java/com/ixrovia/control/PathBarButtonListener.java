package com.ixrovia.control;

import android.view.View;

final class PathBarButtonListener implements View.OnClickListener {
	final PathBar pathBar;
	
	PathBarButtonListener(PathBar pathBar) {
		this.pathBar = pathBar;
	}
	
	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.fc_file_path_toggleable:
			pathBar.toggleCrumbs();
			break;
		case R.id.fc_file_path_go_up:
			pathBar.goUp();
			break;
		}
	}
}
