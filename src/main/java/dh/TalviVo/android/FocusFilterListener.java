/*
 * Focus handler for image buttons that changes the drawable's color filter, using ActivityMenu's
 * brighten matrix while focused and its identity matrix otherwise.
 */
package dh.TalviVo.android;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

final class FocusFilterListener implements android.view.View.OnFocusChangeListener {
	FocusFilterListener() {}

	public final void onFocusChange(View focusedView, boolean hasFocus) {
		// The cast means this listener can only be attached to ImageButton views.
		ImageButton imageButton = (ImageButton)focusedView;
		Drawable drawable = imageButton.getDrawable();
		if (hasFocus)
			drawable.setColorFilter(new ColorMatrixColorFilter(ActivityMenu.brightenMatrix));
		else drawable.setColorFilter(new ColorMatrixColorFilter(ActivityMenu.identityMatrix));
		imageButton.setImageDrawable(drawable);
	}
}
