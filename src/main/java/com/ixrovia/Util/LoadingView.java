package com.ixrovia.Util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中视图：覆盖在列表或网页之上，中间显示一个转动的进度圈
 *
 */
public class LoadingView extends FrameLayout {

	/**
	 * 构造函数
	 * @param context
	 */
	public LoadingView(Context context) {
		super(context);
		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(true);
		addView(progressBar, new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
	}

	/**
	 * 显示加载中视图
	 */
	public final void show() {
		setVisibility(View.VISIBLE);
	}
}
