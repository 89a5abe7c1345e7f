/*
 * Streams accelerometer readings to the remote host as mouse moves while sensor control is on.
 * Each sensor event stores the latest X and Y tilt on the activity and sends one move message over
 * its connection.
 */
package app.TalviVo.main;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class AccelerometerListener implements SensorEventListener {
    AccelerometerListener(TouchMouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Sending is enabled by a non-zero wheelTicks, which SensorToggleListener flips between 0
        // and 1; at 0 every event is dropped.
        if (activity.wheelTicks != 0) {
            activity.tiltX = event.values[0];
            activity.tiltY = event.values[1];
            // send the negated tilt as a mouse move, scaled by 32768 / 10
            String data = "" + "<DHCC_SIMPLE>mouse_sensor;";
            data = data + "move;";
            // For example, a tilt of 1.0 is sent as -3276.8.
            data = data + ((-activity.tiltX * 32768.0f) / 10.0f) + ";";
            data = data + ((-activity.tiltY * 32768.0f) / 10.0f) + ";";
            data = data + "</DHCC_SIMPLE>";
            activity.connection.send(data);
        }
    }

    final TouchMouseActivity activity;
}
