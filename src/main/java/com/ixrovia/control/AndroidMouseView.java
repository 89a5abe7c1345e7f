package com.ixrovia.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.TalviVo.main.CommonPadView;
import app.TalviVo.main.RemoteConnection;
import dh.TalviVo.android.MouseConfigPrefs;
import dh.TalviVo.android.MouseSettingsListener;

/**
 *  鼠标框view，该view负责初始化相关对象，并在屏幕上绘制鼠标框，通过触摸实现鼠标的移动和点击。
 *
 */
public class AndroidMouseView extends CommonPadView {

	/**
	 * Set true on the first onDraw and never read in this class.
	 */
	private boolean drawn = false;
	private int viewHeight;
	// 鼠标框的宽度,单位: pixel
	int viewWidth;
	int startX;
	int startY;
	int moveState = 0;
	int touchState = 0;
	int pointerId = -1;
	// 触摸事件监听器
	private View.OnTouchListener touchListener = new MouseTouchListener(this);
	boolean leftPressed = false;
	double sensitivity = 0.5;
	private MouseSettingsListener settingsListener = new MouseViewSettingsListener(this);
	RemoteConnection connection;

	/*
	调整鼠标灵敏度
	 */
	void applySensitivity(int percentage) {
		// Maps 0..100 to a speed factor. 50 gives 1.0, 100 gives 4.0, 0 gives 15/65 ≈ 0.23, and
		// negative input gives 1.0.
		double sensitivity;
		if (percentage >= 50) {
			sensitivity = (1.0 + (percentage - 50) * 3 / 50.0);
		} else if (percentage >= 0) {
			sensitivity = ((percentage + 15) / 65.0);
		} else {
			sensitivity = 1.0;
		}
		// The stored value is half the curve, so percentage 50 gives 0.5, the same as the field's
		// default.
		this.sensitivity = sensitivity / 2;
	}

	/**
	 * 发送鼠标左键按下消息
	 */
	final void pressLeftButton() {
		connection.send("<DHCC_SIMPLE>lbutton;PRESSDOWN;"+0+";"+0+";</DHCC_SIMPLE>");
		leftPressed = true;
	}

	/**
	 * 发送鼠标形状消息
	 * @param shape 鼠标形状
	 */
	final void setMouseShape(int shape) {
		connection.send("<DHCC_SIMPLE>MouseShape;cmd;"+shape+";"+0+";</DHCC_SIMPLE>");
	}

	/**
	 * 松开鼠标左键
	 */
	final void releaseLeftButton() {
		// Sends PRESSUP only after a PRESSDOWN, so repeated release calls send at most one
		// release.
		if (leftPressed) {
			connection.send("<DHCC_SIMPLE>lbutton;PRESSUP;"+0+";"+0+";</DHCC_SIMPLE>");
			leftPressed = false;
		}
	}

	/**
	 * 初始化该自定义view的各个组成部分对象
	 */
	private void initialize() {
		// 设置被触摸后的事件监听器
		setOnTouchListener(touchListener);
		// The connection must be set before setMouseShape below sends on it.
		connection = RemoteConnection.getInstance(null);
		// The listener is registered before the speed is read.
		MouseConfigPrefs.getInstance().setListener(settingsListener);
		applySensitivity(MouseConfigPrefs.getInstance().getMouseSpeed());
		setMouseShape(MouseConfigPrefs.getInstance().getMouseShape());
	}

	// 构造函数,代码中直接创建该自定义组件
	public AndroidMouseView(Context context) {
		super(context);
		initialize();
	}

	// 构造函数,通过xml文件创建该自定义组件
    public AndroidMouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
		initialize();
    }

    public AndroidMouseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		initialize();
    }

	// 绘制该鼠标框在屏幕上的图形
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 获得鼠标框的宽度和高度
		viewWidth = getWidth();
		viewHeight = getHeight();

		if (!drawn) {
			drawn = true;
		}

		// Insets scale with height. At height 640 the margin is 20, the top inset 5, the bottom
		// inset 10 and the stroke 11.
		int margin = viewHeight / 32;
		RectF centerRect = new RectF(margin, margin / 4, viewWidth - margin, viewHeight - margin / 2);

		TextPaint textPainter = new TextPaint(Paint.ANTI_ALIAS_FLAG);

		textPainter.setStrokeWidth(margin / 2 + 1);

		textPainter.setStyle(Paint.Style.FILL);
		textPainter.setColor(Color.LTGRAY);
		// 绘制圆角矩形鼠标框
        canvas.drawRoundRect(centerRect, margin, margin, textPainter);

	}
}
