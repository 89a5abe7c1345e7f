/*
 * Turns a sensor's first two values into press and release commands for a TiltPad's four buttons.
 * Commands are queued on the pad's event list, and the whole list goes to the pad's sink only when
 * some button changed. The view is then redrawn.
 */
package app.TalviVo.main;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class TiltListener implements SensorEventListener {
	final TiltPad pad;

	TiltListener(TiltPad pad) {
		this.pad = pad;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent e) {
		boolean changed = false;
		SimpleCommand simpleCommand;
		pad.tiltX = e.values[0];
		pad.tiltY = e.values[1];

		for (int i = 0; i < 4; i++) {
			pad.pressedNext[i] = 0;
		}
		// Each axis presses at most one button, past plus or minus 1.9. For example, x = 2.5
		// presses index 3, x = -2.5 presses index 1, and any value between the limits presses
		// neither.
		if (pad.tiltX > 1.9) {
			pad.pressedNext[3] = 1;
		}else if (pad.tiltX < -1.9) {
			pad.pressedNext[1] = 1;
		}
		if (pad.tiltY > 1.9) {
			pad.pressedNext[2] = 1;
		}else if (pad.tiltY < -1.9) {
			pad.pressedNext[0] = 1;
		}
		for (int i = 0; i < 4; i++) {
			if (pad.pressed[i] != pad.pressedNext[i]) {
				simpleCommand = new SimpleCommand();
				simpleCommand.target = pad.buttons[i].labels[0];
				if(0 == pad.pressedNext[i])
					simpleCommand.action = "PRESSUP";
				else
					simpleCommand.action = "PRESSDOWN";
				pad.events.addLast(simpleCommand);
				changed = true;
			}
			pad.pressed[i] = pad.pressedNext[i];
			// In mode 1 the extra step skips odd indices, so only buttons 0 and 2 are compared and
			// stored.
			if(pad.mode == 1)
				i++;
		}
		if(changed){
			// The listener must already be set, because it receives the pad's whole event list and
			// not only the new commands.
			pad.listener.deliver(pad.events);
			pad.view.invalidate(pad.hitRect);
		} 
	}
}
