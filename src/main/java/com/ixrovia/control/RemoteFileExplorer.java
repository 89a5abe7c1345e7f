package com.ixrovia.control;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Toast;

import app.TalviVo.main.CommandHandler;
import app.TalviVo.main.RemoteConnection;
import com.ixrovia.filetransfer.CommandMessage;
import com.ixrovia.filetransfer.FileReceiveListener;

/**
 * 远端文件浏览视图，完成文件/文件夹删除功能，打开文件功能，及接收文件功能。
 *
 */
public class RemoteFileExplorer extends FileExplorerView {

	CharSequence[] menuItems;
	RemoteConnection connection;
	private String currentPath;
	/**
	 * 远端目录的根路径
	 */
	private String rootPath;
	/**
	 * 当前选中的文件或文件夹
	 */
	FileEntry selectedEntry;
	/**
	 * 进入文件夹后通知新的路径
	 */
	PathChangeListener pathChangeListener;
	/**
	 * 点击文件时通知文件名和路径
	 */
	NamePairListener openListener;
	public PathSupplier targetPathSupplier;
    CommandHandler fileListCallback = new RemoteFileListCallback(
        this);
	private AdapterView.OnItemClickListener itemClickListener = new RemoteItemClickListener(
        this);
	private StartStopListener loadListener;
	FileReceiveListener transferListener = new RemoteTransferListener(
		this);

	/**
	 * Static, so one handler serves every instance.
	 */
	static Handler messageHandler = new RemoteFileExplorerHandler();
	ProgressDialog progressDialog;

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public RemoteFileExplorer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initialize3();
	}

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 * @param attrs
	 */
	public RemoteFileExplorer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize3();
	}

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 */
	public RemoteFileExplorer(Context context) {
		super(context);
		initialize3();
	}

	/**
	 * 初始化本类的一些变量
	 */
	private void initialize3() {
		// The remote root is "/". Refresh is off because no connection is set yet.
		this.rootPath = "/";
		this.setPath(rootPath, false);

        this.setOnItemClickListener(itemClickListener);
		menuItems = new CharSequence[] { getContext().getText(R.string.m_66),
				getContext().getText(R.string.m_33),
				getContext().getText(R.string.m_89) };
	}
	
	/**
	 * 关闭对话框
	 */
	private void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog=null;
		}
	}
	
	/**
	 * 返回当前浏览的文件路径
	 */
	@Override
	public final String getCurrentPath() {
		return currentPath;
	}

	/**
	 * 根据列表更新或接收进度的信息,完成对应的任务
	 * @param msg
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Entries are replaced only when the message carries a bundle. A bare what=0, as sent
			// after a delete, just redraws the current list.
			if (msg.peekData() != null)
				setFiles(msg.getData().getStringArrayList("FileName"),
						msg.getData().getStringArrayList("FolderName"));
			if (loadListener != null)
				loadListener.onStop();
			refreshAdapter();
			break;
		case 1:
			// arg1 0 means progress, with arg2 as the percent. At 100 the dialog closes and the
			// success toast shows even if no dialog exists. Any other arg1 is failure.
			if (0 == msg.arg1) {
				int progress = msg.arg2;
				if (progressDialog != null) {
					progressDialog.setProgress(progress);
					if (100 == progress)
						dismissProgress();
				}
				if (100 == msg.arg2)
					Toast.makeText(getContext(), R.string.m_102, Toast.LENGTH_SHORT).show();
			} else {
				dismissProgress();
				Toast.makeText(getContext(), R.string.m_103, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	public final void setOpenListener(NamePairListener l) {
		this.openListener = l;
	}

	public final void setPathChangeListener(PathChangeListener l) {
		this.pathChangeListener = l;
	}

	public final void setLoadListener(StartStopListener l) {
		this.loadListener = l;
	}

	/**
	 * 保存连接
	 * @param conn
	 */
	public final void setConnection(RemoteConnection conn) {
		this.connection = conn;
	}

	/**
	 * 记录当前路径，根据需要刷新文件列表
	 * @param newPath
	 * @param refresh
	 */
	@Override
	public final void setPath(String newPath, boolean refresh) {
		// Only currentPath is kept. No local root is prefixed, and refresh queries the remote side
		// rather than the filesystem.
		this.currentPath = newPath;
		if (refresh)
			refresh();
	}

	/**
	 * 向远端请求当前路径的文件列表
	 */
	@Override
	public final void refresh() {
		if (loadListener != null)
			loadListener.onStart();
		if (connection != null) {
			String fileName = currentPath;
			// Drops a leading character before a drive colon, e.g. "/C:/dir" becomes "C:/dir".
			if (fileName.length() > 2 && ':' == fileName.charAt(2))
				fileName = fileName.substring(1);
			// htmlEncode escapes characters such as '<' and '&' so the path cannot break the
			// surrounding markup.
			String content = "<FilePath>" + TextUtils.htmlEncode(fileName) + "</FilePath>";
			String request = CommandMessage.buildCommand("FileListReq",
					"RelativelyPath", content, 0);
			// The callback is registered before sending so the FileList reply is routed to it.
			connection.addCommand("FileList", fileListCallback);
			connection.send(request);
		}
	}

	public final void notifyLoadStart() {
		if (loadListener != null)
			loadListener.onStart();
	}
}
