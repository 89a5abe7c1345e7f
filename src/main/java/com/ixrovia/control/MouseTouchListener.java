package com.ixrovia.control;

import android.view.MotionEvent;
import android.view.View;

/**
 * 鼠标框的触摸监听器。负责实现拖动时的鼠标移动和点击操作
 *
 */
final class MouseTouchListener implements View.OnTouchListener {

	final AndroidMouseView view;

	/**
	 * 构造函数
	 * @param view 绘制于手机屏幕的鼠标框
	 */
	MouseTouchListener(AndroidMouseView view) {
		this.view = view;
	}

	/**
	 * 鼠标框触摸事件的处理
	 * @param v 手机上绘制的鼠标框
	 * @param event 事件
	 * @return
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		int x, y;

		// Events are ignored until an ACTION_DOWN starts a gesture. ACTION_UP ends it by resetting
		// touchState.
		if (view.touchState != 0 || action == MotionEvent.ACTION_DOWN) {
			handled = true;
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				view.touchState = 1;
				// 保存初始触摸坐标X值
				view.startX = (int) event.getX();
				// 保存初始触摸坐标Y值
				view.startY = (int) event.getY();
				view.pointerId = event.getPointerId(0);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger presses the left button. moveState 2 makes later moves drag
				// without the distance threshold.
				view.pressLeftButton();
				if (view.moveState == 0)
					view.moveState = 2;
				break;
			case MotionEvent.ACTION_MOVE:
				int ptrCount = event.getPointerCount();
				// Only the first two pointers are checked, and only the pointer that started the
				// gesture moves the cursor.
				if (ptrCount > 2)
					ptrCount = 2;
				for (int i = 0; i < ptrCount; ++i) {
					if (event.getPointerId(i) != view.pointerId)
						continue;
					x = (int) event.getX(i);
					y = (int) event.getY(i);
					// 手指移动的距离超过鼠标框宽度的1/10时,moveState=1
					if (view.moveState == 0
							&& Math.sqrt((view.startX - x) * (view.startX - x)
									+ (view.startY - y) * (view.startY - y)) > view.viewWidth / 10) {
						view.moveState = 1;
					} else if (1 == view.moveState || 2 == view.moveState) {
						// 按灵敏度和鼠标框宽度换算鼠标的移动量
						int dx = (int) ((x - view.startX) * 32768
								* view.sensitivity / view.viewWidth);
						int dy = (int) ((y - view.startY) * 32768
								* view.sensitivity / view.viewWidth);
						view.connection.send("<DHCC_SIMPLE>mouse;move;" + dx + ";" + dy + ";1</DHCC_SIMPLE>");
						// Start is advanced so each send carries only the delta since the last
						// send.
						view.startX = x;
						view.startY = y;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				view.touchState = 0;
				// No move past the threshold counts as a tap, which sends a full click.
				if (view.moveState == 0) {
					view.pressLeftButton();
					view.releaseLeftButton();
				}
				// Releases a button still held from a two-finger drag.
				if (view.leftPressed)
					view.releaseLeftButton();
				view.moveState = 0;
				view.pointerId = -1;
			}

		}
		return handled;
	}
}
