package com.ixrovia.control;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public final class PathBar {
	Context context;
	/** 路径导航 */
	private PathNavigationListener navigationListener;
	/** 文本显示 */
	private TextView pathText;
	/** 目录面包屑 */
	View container;
	/** 展开/收缩 */
	private ImageView icon;
	/** 路径面包屑 */
	View.OnClickListener crumbClickListener = new PathCrumbClickListener(this);
	/** 页面上有关目录下钻的点击处理 */
	private View.OnClickListener buttonListener = new PathBarButtonListener(this);
	
	String path;
	
	public PathBar(Context ctx, View view) {
		context = ctx;
		
		pathText = (TextView)view.findViewById(R.id.fc_file_path);
		container = view.findViewById(R.id.fc_file_path_container);
		icon = (ImageView)view.findViewById(R.id.fc_file_path_icon);
		
		// 为其上的按钮添加事件
		bindClickListener(view, R.id.fc_file_path_go_up);
		bindClickListener(view, R.id.fc_file_path_toggleable);
	}
	
	private void bindClickListener(View view, int resid) {
		View theView = null;
		if(view != null) {
			theView = view.findViewById(resid);
		}
		if(theView != null) {
			theView.setOnClickListener(buttonListener);
		}
	}
	
	/**
	 * 展开或收起目录面包屑旁边图标以及面包屑本身
	 * @param expand 是否展开
	 */
	void setExpanded(boolean expand){
		container.setVisibility(expand ? View.VISIBLE : View.GONE);
		
		icon.setImageResource(container.getVisibility() == View.VISIBLE ? 
				R.drawable.fc_icon_up : R.drawable.fc_icon_down);
	}
	
	final void goUp() {
		if(!path.equals("/")) {
			File file = new File(path);
			String parent = file.getParent();
			navigateTo(parent);
		}
	}
	
	/**
	 * 在目录面包屑容器中加入面包屑.即更新面包屑。
	 */
	void toggleCrumbs() {
		if(container.getVisibility() != View.VISIBLE) {
			LinearLayout layout = (LinearLayout)container.findViewById(
					R.id.fc_file_path_crumbs_container);
			// 清除面包屑
			layout.removeAllViews();
			
			String thePath = path;
			
			int position = 0;
			int next = 0;
			int indentPadding = 0;
			boolean isFirst = true;// 是否为第一个面包屑
			// 添加面包屑
			while(position != -1 && !thePath.equals("/")) 
			{
				next = thePath.indexOf("/", position);
				
				if(next == -1 && position == thePath.length()) {
					break;
				}
				// 加载面包屑布局
				View crumbLayout = LayoutInflater.from(context).inflate(
								R.layout.forward_crumb, null);
				// 调整缩进
				crumbLayout.findViewById(R.id.fc_crumb_container)
					.setPadding(indentPadding, 0, 0, 0);
				// 缩进增长
				indentPadding += 20;
				
				// 向前箭头
				ImageView forwardIcon = (ImageView)crumbLayout.
						findViewById(R.id.fc_crumb_forward_icon);
				forwardIcon.setImageResource(isFirst ? 
						R.drawable.fc_crumb_root : R.drawable.fc_crumb_forward);
				
				// 路径显示文本
				TextView pathLabel = 
						(TextView)crumbLayout.findViewById(R.id.fc_crumb_path);
				
				String pathSection;
				if(-1 == next) {
					pathSection = thePath.substring(position);
				}else
					pathSection = thePath.substring(position, next);
				
				if(pathSection == null || pathSection.equals(""))
					pathSection = "/";
				
				pathLabel.setText(pathSection);
				pathLabel.setTextColor(Color.BLACK);
				
				// 点击事件
				crumbLayout.setOnClickListener(crumbClickListener);
				
				if(-1 == next) {
					crumbLayout.setTag(thePath);
					position = -1;
				} else {
					crumbLayout.setTag(thePath.substring(0, next));
					position = next+1;
				}
				
				// 将面包屑加入容器
				layout.addView(crumbLayout);
				
				isFirst = false;
			}
			
			int cnt = layout.getChildCount();
			if(cnt > 0)
				setExpanded(true);
		}else{
			setExpanded(false);
		}
	}
	
	final void navigateTo(String path) {
		this.path = path;
		if(this.path == null || this.path.equals("")) {
			this.path = "/";
		}
		
		setPath(this.path);
		if(navigationListener != null) {
			navigationListener.onNavigate(this.path);
		}
	}
	
	/**
	 * 设置导航监听器
	 * @param navigationListener
	 */
	public final void setNavigationListener(PathNavigationListener navigationListener) {
		this.navigationListener = navigationListener;
	}
	
	/**
	 * 设置当前路径
	 * @param path
	 */
	public final void setPath(String path) {
		this.path = path;
		if(this.path.length() > 2 && ':' == this.path.charAt(2)) {
			pathText.setText(this.path.substring(1));
			return;
		}
		
		pathText.setText(this.path);
	}
	
	/**
	 * 回退。如果已到最上层返回false;
	 */
	public final boolean goUpIfNotRoot() {
		if(1 == path.length() && path.endsWith("/")) {
			return false;
		}
		
		goUp();
		
		return true;
	}
}
