package com.ixrovia.control;

import android.widget.ImageView;
import android.widget.TextView;

public final class FileViewHolder {
	final FileExplorerView view;
	public ImageView icon;
	public TextView label;
	
	public FileViewHolder(FileExplorerView view) {
		this.view = view;
	}
}
