package com.ixrovia.control;

import dh.TalviVo.android.MouseSettingsListener;

final class MouseViewSettingsListener implements MouseSettingsListener {
	final AndroidMouseView view;
	
	MouseViewSettingsListener (AndroidMouseView view) {
		this.view = view;
	}
	
	@Override
	public void onSpeedChanged(int progress) {
		view.applySensitivity(progress);
	}

	@Override
	public void onShapeChanged(int progress) {
		view.setMouseShape(progress);
	}
}
