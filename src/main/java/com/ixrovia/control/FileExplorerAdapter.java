package com.ixrovia.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class FileExplorerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final FileExplorerView explorerView;
	
	public FileExplorerAdapter(FileExplorerView view, Context ctx) {
		explorerView = view;
		inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		if(explorerView.entries == null || explorerView.entries.size() == 0)
			return 1;
		return explorerView.entries.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileViewHolder holder = null;
		if(explorerView.entries == null) {
			// 未初始化
			holder = new FileViewHolder(explorerView);
			// 为此视图设置布局
			convertView = inflater.inflate(R.layout.file_item, null);
			
			holder.icon = (ImageView)convertView.findViewById(R.id.file_item_icon);
			holder.label = (TextView)convertView.findViewById(R.id.file_item_name);
			// 显示一个消息图标
			holder.icon.setBackgroundResource(R.drawable.msg);
			// 显示一个消息label
			holder.label.setText(R.string.msg_loading);
			
			convertView.setTag(holder);
		} else if(explorerView.entries.size() == 0) {
			// 未找到文件
			holder = new FileViewHolder(explorerView);
			// 为此视图设置布局
			convertView = inflater.inflate(R.layout.file_item, null);
			
			holder.icon = (ImageView)convertView.findViewById(R.id.file_item_icon);
			holder.label = (TextView)convertView.findViewById(R.id.file_item_name);
			// 显示一个消息图标
			holder.icon.setBackgroundResource(R.drawable.msg);
			// 显示一个消息label
			holder.label.setText(R.string.msg_noitems);
			
			convertView.setTag(holder);
		} else {
			if(convertView == null) {
				// 初始化成功
				holder = new FileViewHolder(explorerView);
				// 为此视图设置布局
				convertView = inflater.inflate(R.layout.file_item, null);
				
				holder.icon = (ImageView)convertView.findViewById(R.id.file_item_icon);
				holder.label = (TextView)convertView.findViewById(R.id.file_item_name);
				
				convertView.setTag(holder);
			} else {
				holder = (FileViewHolder)convertView.getTag();
			}
			
			// 匹配图标
			String fileName = explorerView.entries.get(position).name;
			if(fileName.toLowerCase().endsWith(".lnk")) {
				holder.label.setText(fileName.substring(0, 
						fileName.length()-4));
			}else{
				holder.label.setText(fileName);
			}
			
			if(explorerView.entries.get(position).directory)
				// 目录
				holder.icon.setBackgroundResource(R.drawable.folder);
			else{
				// 文档: 按扩展名选择图标
				String lowerName = fileName.toLowerCase();
				int iconId;
				if(lowerName.endsWith(".ppt") || lowerName.endsWith(".pptx")
						|| lowerName.endsWith(".doc") || lowerName.endsWith(".docx")
						|| lowerName.endsWith(".xls") || lowerName.endsWith(".xlsx")) {
					// 办公文档
					iconId = R.drawable.file_document;
				} else if(lowerName.endsWith(".txt")) {
					iconId = R.drawable.file_text;
				} else if(lowerName.endsWith(".apk")) {
					iconId = R.drawable.file_apk;
				} else if(lowerName.endsWith(".mid")) {
					iconId = R.drawable.file_midi;
				} else if(lowerName.endsWith(".wav")) {
					iconId = R.drawable.file_wav;
				} else if(lowerName.endsWith(".zip")) {
					iconId = R.drawable.file_zip;
				} else if(lowerName.endsWith(".rar") || lowerName.endsWith(".7z")) {
					iconId = R.drawable.file_archive;
				} else if(lowerName.endsWith(".mp3")) {
					iconId = R.drawable.file_mp3;
				} else if(lowerName.endsWith(".lnk")) {
					iconId = R.drawable.file_shortcut;
				} else if(lowerName.endsWith(".pdf")) {
					iconId = R.drawable.file_pdf;
				} else if(lowerName.endsWith(".rmvb") || lowerName.endsWith(".avi")
						|| lowerName.endsWith(".wmv") || lowerName.endsWith(".mpg")
						|| lowerName.endsWith(".3gp") || lowerName.endsWith(".mp4")
						|| lowerName.endsWith(".mpeg") || lowerName.endsWith(".mov")
						|| lowerName.endsWith(".dat") || lowerName.endsWith(".mkv")
						|| lowerName.endsWith(".flv") || lowerName.endsWith(".vob")) {
					// 视频
					iconId = R.drawable.file_video;
				} else if(lowerName.endsWith(".gif") || lowerName.endsWith(".jpg")
						|| lowerName.endsWith(".png") || lowerName.endsWith(".jpeg")
						|| lowerName.endsWith(".bmp")) {
					// 图片
					iconId = R.drawable.file_image;
				} else {
					iconId = R.drawable.msg;
				}
				holder.icon.setBackgroundResource(iconId);
			}
		}
		
		return convertView;
	}
}
