/*
 * Builds a grid of remote apps inside the given layout and runs one request cycle. requestAppList
 * creates the list, registers the LRAppMannager handler and sends AppInfoReq. AppListCallback
 * fills appList from the replies and posts to the shared handler. cancelAppList drops the list and
 * unregisters the handler. The adapter, the callback and the click listener all read this object's
 * package-visible fields.
 */
package dh.TalviVo.android;

import android.app.Activity;
import android.os.Handler;
import android.view.Display;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.TalviVo.main.CommandHandler;
import app.TalviVo.main.ControlModeManager;
import app.TalviVo.main.RemoteConnection;

import java.util.ArrayList;

public final class AppListView {
	/**
	 * Static, so every instance shares one handler; the callback puts the instance itself in
	 * message.obj.
	 */
	static Handler updateHandler = new AppListHandler();
	ArrayList<AppInfo> appList;
	LinearLayout container;
	RemoteConnection controller;
	int appCount;
	private GridView gridView;
	AppListAdapter adapter;
	private CommandHandler controllerCallback = new AppListCallback(this);
	int screenWidth;
	AdapterView.OnItemClickListener itemClickListener = new AppItemClickListener(this);

	public AppListView(Activity activity, LinearLayout container, RemoteConnection connection) {
		super();
		this.container = container;
		this.controller = connection;
		this.gridView = (GridView)this.container.findViewById(R.id.grid_icon);
		this.adapter = new AppListAdapter(this, (byte)0);
		this.gridView.setAdapter(this.adapter);
		this.gridView.setOnItemClickListener(this.itemClickListener);
		Display display = activity.getWindowManager().getDefaultDisplay();
		this.screenWidth = display.getWidth();
	}

	public final void requestAppList() {
		// The request runs only while appList is null, so it cannot repeat until cancelAppList
		// clears the list. It also needs a nonzero connection state, mode 2 and a menu level above
		// 20000.
		boolean appListAllowed = (this.controller.getState() != 0);
		if ((this.appList == null) && (appListAllowed) 
			&& (ControlModeManager.getInstance().getMode() == 2)
			&& (ActivityMenu.getInstance().getLevel() > 20000)) {
				this.appList = new ArrayList<AppInfo>();
				this.controller.addCommand("LRAppMannager", this.controllerCallback);
				this.controller.send("<DHCC_SIMPLE><LRCMDType>LRAppMannager</LRCMDType><LRCMDAction>AppInfoReq</LRCMDAction></DHCC_SIMPLE>");
		}
	}

	public final void cancelAppList() {
		if (this.appList != null) {
			this.appList = null;

			if (this.controller != null)
				this.controller.removeCommand("LRAppMannager");
		}
	}
}
