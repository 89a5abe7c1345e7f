/*
 * A layout view that records itself in a static field when built and ties AdController to its
 * window lifecycle: the first attach creates a controller, later attaches resume it, and each
 * detach stops it.
 */
package com.dradalio.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

	/**
	 * Each constructor overwrites this, so it holds the latest instance.
	 */
	protected static AdView adview = null;
	private Context context;
	private AdController adController = null;

	public AdView(Context context) {
		super(context);
		AdView.adview = this;
		this.context = context;

	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		adview = this;
		// Only this constructor, used for XML inflation, calls AppConnect.getInstance.
		AppConnect.getInstance(context);
	}

	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The controller is created once per view; re-attaching the same view resumes it instead.
		if (adController == null)
			adController = new AdController(context);
		else
			AdController.resume();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.e("exit","退出");
		AdController.stop();
	}
}
