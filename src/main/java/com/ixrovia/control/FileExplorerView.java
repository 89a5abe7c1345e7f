package com.ixrovia.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * 文件管理自定义view类，下面继承的所有view类依赖于这个类
 *
 */
public class FileExplorerView extends ListView {

	protected ArrayList<FileEntry> entries;
	private FileExplorerAdapter adapter;
	private String path;

	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public FileExplorerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 */
	public FileExplorerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	/**
	 * 构造函数
	 * @param context
	 */
	public FileExplorerView(Context context) {
		super(context);
		initialize();
	}
    
    /**
     * Ensures exactly one separator at the join, e.g. "/a/" + "/b" and "/a" + "b" both give
     * "/a/b". Only one leading separator of suffix is dropped. Null arguments throw
     * NullPointerException.
     */
    public static String joinPath(String prefix, String suffix) {
        if (prefix.endsWith(File.separator)) {
            if (suffix.startsWith(File.separator))
                return prefix + suffix.substring(1);
            return prefix + suffix;
        }
        if (suffix.startsWith(File.separator))
            return prefix + suffix;
        return prefix + File.separator + suffix;
    }
	
	/**
	 * 初始化文件列表视图的setCacheColorHint()、FileExplorerAdapter、setAdapter()
	 */
	private void initialize() {
		// 0 is transparent, so the list background shows through while scrolling.
		setCacheColorHint(0);
		adapter = new FileExplorerAdapter(this,getContext());
		setAdapter(adapter);
	}

	/**
	 * 返回指定位置的FileEntry对象
	 * @param pos
	 * @return
	 */
	public final FileEntry getEntry(int pos) {
		// Null before any list is loaded. An out-of-range pos throws IndexOutOfBoundsException.
		return entries == null ? null : entries.get(pos);
	}

	/**
	 * 返回当前路径
	 * @return
	 */
	public String getCurrentPath() {
		return path;
	}

	/*
	根据文件名和文件夹名列表生成文件列表，文件夹在前
	 */
	public final ArrayList<FileEntry> setFiles(ArrayList<String> files,
											   ArrayList<String> folders) {
		// Folders come first. Only folder names have '\' turned into '/'. Entries get a null path,
		// and a null list adds nothing.
		ArrayList<FileEntry> entries = new ArrayList<FileEntry>();
		if (folders != null) {
			for (int i = 0; i < folders.size(); ++i) {
				String folderName = folders.get(i).replace('\\', '/');
				entries.add(new FileEntry(this, folderName, null, true));
			}
		}
		if (files != null) {
			for (int i = 0; i < files.size(); ++i) {
				entries.add(new FileEntry(this, files.get(i), null, false));
			}
		}
		this.entries = entries;
		return entries;
	}

	/**
	 * 记录用户点击的文件夹名称path，根据需要重新刷新文件列表
	 * @param newPath
	 * @param refresh
	 */
	public void setPath(String newPath, boolean refresh) {
		this.path = newPath;
		if (refresh) {
			refresh();
		}
	}

	/**
	 * 获取entries中指定项的路径
	 * @param pos
	 * @return
	 */
	public final String getEntryPath(int pos) {
		// Entries built by setFiles have a null path here.
		return entries == null ? null : entries.get(pos).path;
	}

	/**
	 * 根据path记录的路径,更新entries文件列表中信息，刷新文件列表视图
	 */
	public void refresh() {
		String path = this.path;
		// listFiles returns null when the path is not a readable directory, which leaves an empty
		// list.
		File[] files = new File(path).listFiles();
		ArrayList<FileEntry> entries = new ArrayList<FileEntry>();

		if (files != null) {

			// Two passes put directories before files while keeping listFiles' unsorted order
			// within each group.
			for (int i = 0; i < files.length; ++i) {
				if (files[i].isDirectory())
					entries.add(new FileEntry(this, files[i].getName(), files[i]
							.getPath(), files[i].isDirectory()));
			}
			for (int i = 0; i < files.length; ++i) {
				if (!files[i].isDirectory())
					entries.add(new FileEntry(this, files[i].getName(), files[i]
							.getPath(), files[i].isDirectory()));
			}

		}
		this.entries = entries;

		// 保存文件列表
		this.entries = entries;
		// 通知列表，使其更新
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 仅通知适配器刷新文件列表视图
	 */
	public final void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * 获取entries文件列表信息
	 * @return
	 */
	public final ArrayList<FileEntry> getEntries() {
		return entries;
	}

	/**
	 * 返回文件夹(包括文件)数目
	 * @return
	 */
	@Override
	public int getCount() {
		// Reports 0 until a list exists.
		return entries == null ? 0 : entries.size();
	}
}
