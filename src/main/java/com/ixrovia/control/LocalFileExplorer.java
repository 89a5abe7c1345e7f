package com.ixrovia.control;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.TalviVo.main.RemoteConnection;
import com.ixrovia.filetransfer.FileSendListener;
import com.ixrovia.filetransfer.FileSender;

import java.io.File;

/**
 * 本地文件浏览视图，以外部存储目录为根目录
 *
 */
public class LocalFileExplorer extends FileExplorerView {

	/**
	 * 相对于根目录的当前路径
	 */
	private String currentPath;
	/**
	 * 外部存储目录的绝对路径，不带末尾的分隔符
	 */
	private String rootPath;
	Context context;
	CharSequence[] menuItems;
	View.OnClickListener[] menuListeners;
	int selectedIndex;
	ProgressDialog progressDialog;
	RemoteConnection connection;
	private OnClickListener sendFileListener = new SendFileClickListener(
			this);
	PathSelectionListener pathListener;
	private OnClickListener deleteFileListener = new DeleteFileClickListener(
			this);
	private OnClickListener refreshListener = new LocalFileRefreshListener(
			this);
	private AdapterView.OnItemClickListener itemClickListener = new LocalFileItemClickListener(this);
	public PathProvider pathProvider;
	FileSendListener progressListener = new LocalProgressListener(
			this);
	/**
	 * 用于文件传输任务
	 */
	static Handler messageHandler = new LocalFileExplorerHandler();

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public LocalFileExplorer(Context context, AttributeSet attrs,
							 int defStyle) {
		super(context, attrs, defStyle);
		initialize2();
	}

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 * @param attrs
	 */
	public LocalFileExplorer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize2();
	}

	/**
	 * 构造函数，与其他两个构造函数执行同样的初始化parameter操作
	 * @param context
	 */
	public LocalFileExplorer(Context context) {
		super(context);
		initialize2();
	}

	/**
	 * 通知路径选择监听器
	 * @param path
	 */
	void notifyPathSelected(String path) {
		if (pathListener != null)
			pathListener.onPathSelected(path);
	}

	/**
	 * 将选中的文件发送到目标路径，并显示发送进度对话框
	 */
	void sendSelectedFile() {
		// Sends only when the connection state is not 0.
		if (connection.getState() != 0) {
			String targetPath = null;
			if (pathProvider != null) {
				targetPath = pathProvider.getPath();
				// Drops a leading character before a drive colon, e.g. "/C:/dir" becomes "C:/dir".
				if (targetPath.length() > 2 && ':' == targetPath.charAt(2))
					targetPath = targetPath.substring(1);
			}
			// The progress listener is set before pushFile, so progress from this push reaches
			// handleProgress.
			FileSender.getInstance().setProgressListener(progressListener);
			// Without a pathProvider the target stays null and nothing is sent. The dialog appears
			// only when pushFile returns true.
			if (targetPath != null && FileSender.getInstance().pushFile(connection,
					getEntryPath(selectedIndex), targetPath)) {
				progressDialog = new ProgressDialog(context);
				progressDialog.setTitle(R.string.m_104);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setMax(100);
				progressDialog.setCancelable(false);
				progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
						getContext().getText(R.string.m_52),
						new CancelSendClickListener(this));
				progressDialog.show();
			}
		}
	}
	
	/**
	 * 取消发送后，丢弃已关闭的进度对话框
	 */
	void onSendCancelled() {
		progressDialog = null;
	}

	/**
	 * 重新列出当前目录
	 */
	void refreshListing() {
		refresh();
	}
	
	/**
	 * 初始化本类的一些变量
	 */
	private void initialize2() {
		// The trailing separator is removed because currentPath always starts with one. Root
		// "/sdcard/" becomes "/sdcard", and with "/Download" the base path is "/sdcard/Download".
		this.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (rootPath.endsWith(File.separator))
			rootPath = rootPath.substring(0, rootPath.length() - 1);
		
		// Must follow the rootPath assignment, since the setPath override prepends rootPath.
		this.setPath(File.separator, false);
		
		context = getContext();
		// Order must match menuListeners: label i is paired with listener i.
		menuItems = new CharSequence[] {
				context.getText(R.string.m_65),
				context.getText(R.string.m_33),
				context.getText(R.string.m_90)};
		menuListeners = new View.OnClickListener[] { sendFileListener,
				deleteFileListener, refreshListener };
		this.setOnItemClickListener(itemClickListener);

	}
	
	/**
	 * 返回相对于根目录的当前路径
	 */
	@Override
	public final String getCurrentPath() {
		// This path is relative to rootPath, unlike the absolute path held by the base class.
		return currentPath;
	}
	
	/**
	 * 更新发送文件时的进度对话框
	 * @param msg
	 */
	public final void handleProgress(Message msg) {
		// Progress arriving after the dialog is closed or cancelled is ignored.
		if (progressDialog == null)
			return;
		// 0..99 moves the bar. 100 shows the success toast, and any other value shows the failure
		// toast. Both close the dialog.
		if (msg.what >= 0 && msg.what < 100) {
			progressDialog.setProgress(msg.what);
		} else {
			if (100 == msg.what)
				Toast.makeText(context, R.string.m_102, Toast.LENGTH_SHORT)
						.show();
			else
				Toast.makeText(context, R.string.m_103, Toast.LENGTH_SHORT)
						.show();
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	public final void setPathListener(PathSelectionListener l) {
		this.pathListener = l;
	}

	/**
	 * 保存连接
	 * @param conn
	 */
	public final void setConnection(RemoteConnection conn) {
		this.connection = conn;
	}

	/**
	 * 记录当前路径，并将根目录加上当前路径设为父类的路径
	 * @param newPath
	 * @param refresh
	 */
	@Override
	public final void setPath(String newPath, boolean refresh) {
		this.currentPath = newPath;
		// The base class receives the absolute path, so refresh lists rootPath + currentPath.
		super.setPath(rootPath + currentPath, refresh);
	}
}
