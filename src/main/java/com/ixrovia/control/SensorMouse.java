package com.ixrovia.control;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import app.TalviVo.main.RemoteConnection;

public final class SensorMouse {
	RemoteConnection connection;
	private SensorManager sensorManager;
	private Sensor sensor;
	
	SensorEventListener sensorListener = new SensorMouseListener(this);
	
	public SensorMouse(Context context, 
			RemoteConnection connection) {
		this.connection = connection;
		
		sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
		// 开启传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
        Log.v("sensor", "SensorMouse create");
	}
    
	public final void start() {
		sensorManager.registerListener(sensorListener, sensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	public final void stop() {
		sensorManager.unregisterListener(sensorListener);
	}
}
