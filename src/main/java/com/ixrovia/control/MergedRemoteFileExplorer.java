package com.ixrovia.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AdapterView;

import app.TalviVo.main.CommandHandler;
import app.TalviVo.main.RemoteConnection;
import com.ixrovia.filetransfer.CommandMessage;

import java.util.ArrayList;

/**
 * 远端文件浏览视图，可同时列出当前路径与第二路径下的文件。
 *
 */
public class MergedRemoteFileExplorer extends FileExplorerView {

	private CharSequence[] menuItems;
	private RemoteConnection connection;
	String currentPath;
	/**
	 * 远端目录的根路径
	 */
	private String rootPath;
	String secondaryPath;
	FileEntry selectedEntry;
	NamePairListener openListener;
	private CommandHandler fileListCallback = new RemoteFileListListener(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new RemoteFileClickListener(
			this);
	private LifecycleListener refreshListener;

	static Handler messageHandler = new MergedRemoteFileExplorerHandler();

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public MergedRemoteFileExplorer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initialize4();
	}

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 * @param attrs
	 */
	public MergedRemoteFileExplorer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize4();
	}

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 */
	public MergedRemoteFileExplorer(Context context) {
		super(context);
		initialize4();
	}

	/**
	 * 初始化本类的一些变量
	 */
	private void initialize4() {
		this.rootPath = "/";
		this.setPath(rootPath, false);

		this.setOnItemClickListener(itemClickListener);
		menuItems = new CharSequence[] { getContext().getText(R.string.m_66),
				getContext().getText(R.string.m_33),
				getContext().getText(R.string.m_89) };
	}

	/**
	 * 返回当前浏览的文件路径
	 */
	@Override
	public final String getCurrentPath() {
		return currentPath;
	}

	/**
	 * 收到文件列表后刷新列表视图
	 * @param msg
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ArrayList<String> files = msg.getData().getStringArrayList("FileName");
			ArrayList<String> folders = msg.getData().getStringArrayList("FolderName");
			if (entries == null) {
				setFiles(files, folders);
				if (null != secondaryPath)
					break;
			} else
				mergeFiles(files, folders);
			if (refreshListener != null)
				refreshListener.onPause();
			refreshAdapter();
			break;
		}
	}

	public final void setSecondaryPath(String path) {
		this.secondaryPath = path;
	}

	public final void setOpenListener(NamePairListener l) {
		this.openListener = l;
	}

	public final void setRefreshListener(LifecycleListener l) {
		this.refreshListener = l;
	}

	public final void setConnection(RemoteConnection conn) {
		this.connection = conn;
	}

	/**
	 * 记录当前路径，根据需要刷新文件列表
	 */
	@Override
	public final void setPath(String newPath, boolean refresh) {
		this.currentPath = newPath;
		if (refresh)
			refresh();
	}

	/**
	 * 向远端请求当前路径及secondaryPath对应的文件列表信息
	 */
	@Override
	public final void refresh() {
		if (refreshListener != null)
			refreshListener.onResume();
		if (connection != null) {
			entries = null;
			String fileName = currentPath;
			if (fileName.length() > 2 && ':' == fileName.charAt(2))
				fileName = fileName.substring(1);
			String content = "<FilePath>" + TextUtils.htmlEncode(fileName) + "</FilePath>";
			String request = CommandMessage.buildCommand("FileListReq",
					"RelativelyPath", content, 0);
			connection.addCommand("FileList", fileListCallback);
			connection.send(request);
			if (secondaryPath != null) {
				fileName = secondaryPath;
				if (fileName.length() > 2 && ':' == fileName.charAt(2))
					fileName = fileName.substring(1);
				content = "<FilePath>" + TextUtils.htmlEncode(fileName) + "</FilePath>";
				request = CommandMessage.buildCommand("FileListReq",
						"RelativelyPath", content, 0);
				connection.addCommand("FileList", fileListCallback);
				connection.send(request);
			}
		}
	}

	public final String getSecondaryPath() {
		return secondaryPath;
	}

	/*
	合并从对方收到的文件列表信息
	 */
	public final void mergeFiles(ArrayList<String> files,
			ArrayList<String> folders) {
		ArrayList<FileEntry> entries = this.entries;
		int pos;
		if (folders != null) {
			for (int i = 0; i < folders.size(); ++i) {
				String folderName = folders.get(i).replace('\\', '/');
				for (pos = 0; pos < entries.size(); ++pos) {
					if (!entries.get(pos).directory) {
						entries.add(pos, new FileEntry(this, folderName,
								secondaryPath, true));
						break;
					} else {
						if (entries.get(pos).name.equals(folderName))
							break;
					}
				}
				if (pos == entries.size())
					entries.add(new FileEntry(this, folderName, secondaryPath,
							true));
			}
		}
		if (files != null) {
			for (int i = 0; i < files.size(); ++i) {
				for (pos = 0; pos < entries.size(); ++pos) {
					if (entries.get(pos).directory)
						continue;
					if (entries.get(pos).name.equals(files.get(i)))
						break;
				}
				if (pos == entries.size())
					entries.add(new FileEntry(this, files.get(i),
							secondaryPath, false));
			}
		}

	}

	public final void requestRefresh() {
		if (refreshListener != null)
			refreshListener.onResume();
	}
}
