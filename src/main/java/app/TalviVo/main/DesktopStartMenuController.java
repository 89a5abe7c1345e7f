package app.TalviVo.main;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;

import com.ixrovia.control.NamePairListener;
import com.ixrovia.control.RemoteFileExplorer;
import com.ixrovia.control.MergedRemoteFileExplorer;
import com.ixrovia.filetransfer.CommandMessage;

import java.io.File;

/**
 * Drives the desktop (tab 0), start menu (tab 1) and shortcuts (tab 2) views. It fetches each
 * remote root path and walks back up a level on the back key.
 */
public final class DesktopStartMenuController
{
	private int currentTab;
	Context context;
	String desktopRootPath;
	String dialogPath;
	String dialogTitle;
	RemoteFileExplorer desktopExplorer;
	boolean desktopLoaded;
	private NamePairListener explorerListener;
	RemoteConnection connection;
	boolean startMenuLoaded;
	MergedRemoteFileExplorer startMenuExplorer;
	String startMenuRootPath;
	String startMenuSecondPath;
	private CommandHandler responseListener;
	private ShortcutsPanel shortcutsPanel;

	public DesktopStartMenuController(Context context)
	{
		this.currentTab = 0;
		this.desktopLoaded = false;
		this.startMenuLoaded = false;
		this.responseListener = new PathResponseHandler(this);
		this.explorerListener = new ExplorerActionHandler(this);
		this.context = context;
	}

	/**
	 * The GetPathResponse handler is registered before the request is sent, so the reply has a
	 * handler when it arrives. Without a connection nothing happens.
	 */
	private void requestPath(String path)
	{
		if (this.connection != null)
		{
			String command = CommandMessage.buildCommand("GetPath", path,
					(String) null, 0);
			this.connection.addCommand("GetPathResponse",
					this.responseListener);
			this.connection.send(command);
		}

	}

	/**
	 * Once a tab's root has loaded, a refresh is enough. Otherwise the explorer is put into its
	 * loading state and the root path is requested. Other tab values are ignored.
	 */
	private void switchTab(int tab)
	{
		if (tab == 0)
		{
			if (this.desktopLoaded)
			{
				this.desktopExplorer.refresh();
			} else
			{
				this.desktopExplorer.notifyLoadStart();
				this.requestPath("Desktop");
			}
		} else if (1 == tab)
		{
			if (this.startMenuLoaded)
			{
				this.startMenuExplorer.refresh();
			} else
			{
				this.startMenuExplorer.requestRefresh();
				this.requestPath("StartMenu");
			}
		} else if (2 == tab)
		{
			this.shortcutsPanel.loadShortcuts();
		}

	}

	public final void reloadCurrentTab()
	{
		this.switchTab(this.currentTab);
	}

	public final void setTab(int tab)
	{
		this.currentTab = tab;
		this.switchTab(this.currentTab);
	}

	public final void setDesktopExplorer(RemoteFileExplorer explorer)
	{
		this.desktopExplorer = explorer;
		this.desktopExplorer.setOpenListener(this.explorerListener);
	}

	public final void setStartMenuExplorer(MergedRemoteFileExplorer explorer)
	{
		this.startMenuExplorer = explorer;
		this.startMenuExplorer.setOpenListener(this.explorerListener);
	}

	/**
	 * Both explorers must be set before this call, because the connection is passed to each of
	 * them.
	 */
	public final void setConnection(RemoteConnection connection)
	{
		this.connection = connection;
		this.desktopExplorer.setConnection(this.connection);
		this.startMenuExplorer.setConnection(this.connection);
	}

	public final void setShortcutsPanel(ShortcutsPanel panel)
	{
		this.shortcutsPanel = panel;
	}

	/**
	 * Returns true only when the back key moved a view up a level. A parent shorter than the tab's
	 * root ends the walk. For example, with a 20-character root, an 18-character parent leaves the
	 * key unhandled.
	 */
	public final boolean handleBackKey(int keyCode)
	{
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (this.currentTab == 0
					&& this.desktopLoaded)
			{
				String parent = new File(this.desktopExplorer.getCurrentPath())
						.getParent();
				if (parent.length() >= this.desktopRootPath.length())
				{
					this.desktopExplorer.setPath(parent, true);
					handled = true;
				}
			} else if (1 == this.currentTab
					&& this.startMenuLoaded)
			{
				String parent = new File(this.startMenuExplorer.getCurrentPath())
						.getParent();
				if (parent.length() >= this.startMenuRootPath.length())
				{
					this.startMenuExplorer.setPath(parent, false);
					handled = true;
				}

				// The secondary start menu path is walked up on its own; either path moving counts
				// as handled.
				String secondaryPath = this.startMenuExplorer.getSecondaryPath();
				Log.v("RemoteShortcuts", parent);
				Log.v("RemoteShortcuts", String.valueOf(secondaryPath));
				if (secondaryPath != null)
				{
					String secondaryParent = (new File(secondaryPath)).getParent();
					if (secondaryParent.length() >= this.startMenuSecondPath.length())
					{
						this.startMenuExplorer.setSecondaryPath(secondaryParent);
						handled = true;
					}
				}

				// The start menu refreshes once here, after one or both of its paths may have
				// changed.
				if (handled)
				{
					this.startMenuExplorer.refresh();
				}
				
			}
		}

		return handled;
	}
}
