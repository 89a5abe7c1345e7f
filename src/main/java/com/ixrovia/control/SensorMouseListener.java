package com.ixrovia.control;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class SensorMouseListener implements SensorEventListener {
	final SensorMouse mouse;
	
	SensorMouseListener(SensorMouse mouse) {
		this.mouse = mouse;
	}
	
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];

		// 建立底层协议的内容
		float maxSpan = 500;
		float resultSpan = 32768;
		
		x = -x * resultSpan / maxSpan;
		y = -y * resultSpan / maxSpan;
		
		// 建立命令
		String cmd = "";
		cmd += "<DHCC_SIMPLE>";
		cmd += "mouse" + ";";
		cmd += "move" + ";";
		cmd += ((int)x) + ";" + ((int)y) + 
				";1</DHCC_SIMPLE>";
		mouse.connection.send(cmd);
	}
}
