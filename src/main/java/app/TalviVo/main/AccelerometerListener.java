package app.TalviVo.main;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class AccelerometerListener implements SensorEventListener {
    AccelerometerListener(TouchMouseActiviy activiy) {
        activity = activiy;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (activity.wheelTicks != 0) {
            ((TouchMouseActiviy) activity).tiltX = event.values[0];
            ((TouchMouseActiviy) activity).tiltY = event.values[1];
            // send the negated tilt as a mouse move, scaled by 32768 / 10
            String data = "" + "<DHCC_SIMPLE>mouse_sensor;";
            data = data + "move;";
            data = data + ((-((TouchMouseActiviy) activity).tiltX * 32768.0f) / 10.0f) + ";";
            data = data + ((-((TouchMouseActiviy) activity).tiltY * 32768.0f) / 10.0f) + ";";
            data = data + "</DHCC_SIMPLE>";
            activity.connection.send(data);
        }
    }

    final TouchMouseActiviy activity;
}
