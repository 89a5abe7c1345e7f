package com.dradalio.main;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Rounded rectangles for the backgrounds, frames and list dividers of the SDK screens. */
public class ShapeDrawables {
	public static Drawable roundRect(int fillColor, float strokeWidth, int strokeColor, float[] radii) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(fillColor);
		drawable.setStroke((int) Math.ceil(strokeWidth), strokeColor);
		drawable.setCornerRadii(radii);
		return drawable;
	}

	public static Drawable roundRectSized(int fillColor, int width, int height, float strokeWidth, int strokeColor,
			boolean useLevel, float[] radii) {
		GradientDrawable drawable = (GradientDrawable) roundRect(fillColor, strokeWidth, strokeColor, radii);
		drawable.setSize(width, height);
		drawable.setUseLevel(useLevel);
		return drawable;
	}
}
