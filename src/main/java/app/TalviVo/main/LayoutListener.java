package app.TalviVo.main;

import android.view.View;

/**
 * Called by a CommonPadView each time it has drawn itself, with the view as argument.
 */
public interface LayoutListener {
	void draw(View view);
}
