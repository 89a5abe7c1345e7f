package app.TalviVo.main;

import android.content.Context;
import android.view.View;

public final class DensityUtil {

	/** Highlights a touched button (yellow while pressed, black when released). */
	public static final View.OnTouchListener touchListener = new TouchHighlightResetListener();

	private DensityUtil() {
	}

	/** dip to pixels. */
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** dp to pixels, the same as dipToPx. */
	public static int dpToPx(Context context, float dp) {
		return dipToPx(context, dp);
	}

	/** Text size in sp to pixels. */
	public static int toPixels(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/** Distance between two points, in pixels. */
	public static int distance(int x1, int y1, int x2, int y2) {
		return (int) Math.sqrt((double) (x1 - x2) * (x1 - x2) + (double) (y1 - y2) * (y1 - y2));
	}
}
