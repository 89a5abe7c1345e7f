/*
 * A compound LinearLayout that inflates a three-button layout into itself and gives each
 * ImageButton a click listener built around this view. Every constructor ends in initViews, so the
 * buttons are wired the same way whether the view is built in code or from XML.
 */
package com.ixrovia.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.TalviVo.main.RemoteConnection;

public class AndroidStandardButtonView extends LinearLayout {

	RemoteConnection connection;
	/**
	 * These listeners are created during field initialization, which runs before any constructor
	 * body calls initViews, so they already exist when the buttons are wired.
	 */
	private View.OnClickListener button1Listener = new BackButtonClickListener(
			this);
	private View.OnClickListener button2Listener = new HomeButtonClickListener(
			this);
	private View.OnClickListener button3Listener = new MenuButtonClickListener(
			this);

	/**
	 * 加载按键布局并设置三个按键的点击监听器
	 * @param context
	 */
	private void initViews(Context context) {

		connection = RemoteConnection.getInstance(null);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as the root attaches the layout's children directly to it,
		// which is why findViewById below can find the buttons.
		inflater.inflate(R.layout.layout_standard_buttons, this);

		ImageButton button = (ImageButton) findViewById(R.id.button1);
		button.setOnClickListener(button1Listener);
		button = (ImageButton) findViewById(R.id.button2);
		button.setOnClickListener(button2Listener);
		button = (ImageButton) findViewById(R.id.button3);
		button.setOnClickListener(button3Listener);
	}

	// Constructors
	public AndroidStandardButtonView(Context context) {
		super(context);
		// initViews runs only after super has finished, so the LinearLayout is fully set up before
		// children are added.
		initViews(context);
	}

	public AndroidStandardButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public AndroidStandardButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

}
