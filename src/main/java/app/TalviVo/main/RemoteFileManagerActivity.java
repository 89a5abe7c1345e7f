package app.TalviVo.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrovia.Util.LoadingView;
import com.ixrovia.control.FileExplorerController;
import com.ixrovia.control.LocalFileExplorer;
import com.ixrovia.control.PathBar;
import com.ixrovia.control.RemoteFileExplorer;

import java.util.ArrayList;
import java.util.List;

public class RemoteFileManagerActivity extends CommonBaseActivity
{
	ViewPager pager;
	android.support.v4.view.PagerAdapter pageListener = new PagerViewAdapter(this);
	List<View> pages;
	FileExplorerController fileManager;
	int halfWidth = 0;
	int pageIndex = 0;
	private RemoteConnection session;
	private TextView localTab, remoteTab;
	View divider;
    LoadingView loadingView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		final PathBar pathBar;
		final LocalFileExplorer localExplorer;
		final RemoteFileExplorer remoteExplorer;

		super.onCreate(savedInstanceState);
		setContentView(R.layout.filemanager);

		final RemoteManager remoteManager = RemoteManager.getInstance();
		// Needs both an existing connection instance and a manager. When the link is down, a
		// reconnect starts before the session is fetched.
		if(!RemoteConnection.isInstanceCreated() || remoteManager == null)
			finish();
		else
		{
			if(!remoteManager.isConnected())
				remoteManager.startReconnect();

			session = RemoteConnection.getInstance(this);
		}

		pathBar = new PathBar(this, findViewById(R.id.path_bar));
		localExplorer = new LocalFileExplorer(this);
		remoteExplorer = new RemoteFileExplorer(this);
        // The remote list sits under a loading overlay. The overlay is added second, so it draws
        // on top until the load listener reacts.
        final FrameLayout rfm_layout = new FrameLayout(this);
        loadingView = new LoadingView(this);
        loadingView.show();
        rfm_layout.addView(remoteExplorer);
        rfm_layout.addView(loadingView);

		// Set a callback to get notified when the list finishes loading
		remoteExplorer.setLoadListener(new ProgressVisibilityListener(this));
		fileManager = new FileExplorerController(this, localExplorer, remoteExplorer);
		fileManager.setPathBar(pathBar);
		fileManager.setConnection(session);
		fileManager.refresh();
		pager = (ViewPager)findViewById(R.id.pager);
		// Page order matters: index 0 is the local list and index 1 is the remote frame, matching
		// the tab listeners below.
		pages = new ArrayList<View>();
		pages.add(localExplorer);
		pages.add(rfm_layout);
		pager.setAdapter(pageListener);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		localTab = (TextView)findViewById(R.id.local_tab);
		remoteTab = (TextView)findViewById(R.id.remote_tab);
		localTab.setOnClickListener(new PageClickListener(this, 0));
		remoteTab.setOnClickListener(new PageClickListener(this, 1));
		divider = findViewById(R.id.divider);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Half the screen width in pixels, e.g. 1080 gives 540.
		halfWidth = metrics.widthPixels / 2;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int id, KeyEvent event)
	{
		// The controller sees each key first. The default handling runs only for keys it did not
		// take.
		return fileManager.handleKey(id) || super.onKeyDown(id, event);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Refreshes on return only when the session state is nonzero.
		if(session.state != 0)
			fileManager.refresh();
	}
}
