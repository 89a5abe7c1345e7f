/*
 * Each click flips the owner's sensorMouseOn flag and starts or stops its sensor-driven mouse to
 * match.
 */
package dh.TalviVo.android;

import android.view.View;

import com.ixrovia.control.SensorMouse;

final class MouseToggleClickListener implements View.OnClickListener {

	final RemoteMouseActivityA owner;

	MouseToggleClickListener(RemoteMouseActivityA a) {
		owner = a;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		if(!owner.sensorMouseOn) {// is false
			// The mouse is created lazily on first enable and reused afterward, so stop and start
			// always act on one instance.
			if(owner.sensorMouse == null) {
				owner.sensorMouse = new SensorMouse(owner, owner.connection);
			}
			owner.sensorMouseOn = true;
			owner.sensorMouse.start();
		} else {// is true
			owner.sensorMouseOn = false;
			owner.sensorMouse.stop();
		}
	}
}
