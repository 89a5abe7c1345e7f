/*
 * Tints an image button while it is pressed. On down its drawable gets a filter from
 * ActivityMenu's brighten matrix, and on up a filter from the identity matrix. Returning false
 * leaves the event to the button's own click handling.
 */
package dh.TalviVo.android;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

final class TouchFilterListener implements android.view.View.OnTouchListener {
	TouchFilterListener() {}

	public final boolean onTouch(View touchView, MotionEvent event) {
		ImageButton imageButton = (ImageButton)touchView;
		Drawable drawable = imageButton.getDrawable();
		boolean dispatched = false;
		// Other actions, such as move or cancel, leave the current filter in place.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			drawable.setColorFilter(new ColorMatrixColorFilter(ActivityMenu.brightenMatrix));
		else if (event.getAction() == MotionEvent.ACTION_UP)
			drawable.setColorFilter(new ColorMatrixColorFilter(ActivityMenu.identityMatrix));
		imageButton.setImageDrawable(drawable);
		return dispatched;
	}
}
