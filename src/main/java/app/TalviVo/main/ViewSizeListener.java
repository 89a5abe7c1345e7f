package app.TalviVo.main;

import android.view.View;

// Draw listener of the touchpad screens. TouchMouseView lays itself out while it draws, so the screen has
// nothing to add after a draw.
final class ViewSizeListener implements LayoutListener {
	final TouchMouseActivity activity;

	ViewSizeListener(TouchMouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void draw(View view) {
	}
}
