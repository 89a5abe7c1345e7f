package app.TalviVo.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ixrovia.control.NamePairListener;
import com.ixrovia.control.RemoteFileExplorer;
import com.ixrovia.filetransfer.CommandMessage;

import java.util.ArrayList;

/**
 * Shortcuts tab: a list of remote folder paths over a bottom bar, plus an explorer dialog for
 * adding paths. itemTitles and itemActions are parallel arrays: send at 0, remove at 1.
 */
public final class ShortcutsPanel
{
	/**
	 * Static, so every panel shares this one handler.
	 */
	static Handler uiHandler = new UiMessageHandler();
    RemoteConnection connection;
    RemoteFileExplorer explorer;
    ArrayList<String> shortcutPaths;
    RemoteShortcutsCustomListView listView;
    /**
     * The row that send and remove act on.
     */
    int selectedIndex;    
    private View.OnClickListener addClickListener;
    private boolean loaded = false;
    private View.OnClickListener openBonusClickListener;
    private CommandHandler responseListener;
    private NamePairListener explorerHandler;
    private AdapterView.OnItemClickListener itemClickListener;
    private View.OnClickListener sendClickListener;
    private View.OnClickListener deleteClickListener;
    CharSequence[] itemTitles;
    View.OnClickListener[] itemActions;
    Activity activity;
    private View listLayout;
    AlertDialog dialog;
    private View bottomBar;
    private FrameLayout container;

    public ShortcutsPanel(Activity activity)
    {
    	this.addClickListener = new AddShortcutClickListener(this);
        this.openBonusClickListener = new ShortcutsBonusClickListener(this);
        this.responseListener = new ShortcutsResponseHandler(this);
        this.explorerHandler = new ExplorerSelectionHandler(this);
        this.itemClickListener = new ShortcutItemClickListener(this);
    	this.sendClickListener = new RunShortcutClickListener(this);
        this.deleteClickListener = new DeleteShortcutClickListener(this);
        this.activity = activity;
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        this.listLayout = layoutInflater.inflate(R.layout.file_explorer, null);
        this.listView = (RemoteShortcutsCustomListView)this.listLayout.findViewById(R.id.explorerList);
        this.listView.setOnItemClickListener(this.itemClickListener);
        ((Button)this.listLayout.findViewById(R.id.btnAddDir)).setOnClickListener(new OpenExplorerClickListener(this));
        this.bottomBar = layoutInflater.inflate(R.layout.shortcuts_bottom, null);
        this.bottomBar.findViewById(R.id.btnAddShortcut).setOnClickListener(this.addClickListener);
        this.bottomBar.findViewById(R.id.btnOpenBonusManager).setOnClickListener(this.openBonusClickListener);
        this.container = new FrameLayout(this.activity);
        this.container.addView(this.listLayout);
        // The bottom bar overlays the list at match-parent width and wrap-content height, pinned
        // to the bottom.
        this.container.addView(this.bottomBar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    	this.itemTitles = new CharSequence[2];
        this.itemTitles[0] = this.activity.getText(R.string.send);
        this.itemTitles[1] = this.activity.getText(R.string.remove);
        this.itemActions = new View.OnClickListener[2];
        this.itemActions[0] = this.sendClickListener;
        this.itemActions[1] = this.deleteClickListener;
    }

    public final View getView()
    {
        return this.container;
    }

    public final void setConnection(RemoteConnection conn)
    {
        this.connection = conn;
    }

    /**
     * Shortcuts are requested only once loaded is set. That happens only when the panel was
     * already loaded or BonusManager is active. Setting it also hides the bottom bar.
     */
    public final void loadShortcuts()
    {
    	if(!this.loaded && !BonusManager.getInstance().active)
    	{
    		BonusManager.getInstance();
    		BonusManager.getInstance().setListener((Marker) null);
    		BonusManager.getInstance();
        }
        else
        {
        	this.loaded = true;
        	this.bottomBar.setVisibility(View.GONE);
        }
        if(this.loaded)
        {
        	String str = CommandMessage.buildCommand("ShortcutsReq", "ShortcutsListPath", null, 0);
            // The ShortcutsList handler is registered before the request goes out.
            this.connection.addCommand("ShortcutsList", this.responseListener);
            this.connection.send(str);
        }
    }

    /**
     * Removes the ShortcutsList handler so later replies are not routed here. A connection must
     * already be set.
     */
    public final void unloadShortcuts()
    {
        this.connection.removeCommand("ShortcutsList");
        BonusManager.getInstance().release();
    }

    public final void refreshList()
    {
        this.listView.setPaths(this.shortcutPaths);
    }

    /**
     * The explorer and its dialog are built once and reused; later calls only refresh and reshow
     * them. The connection is handed to the explorer only at creation, so set it before the first
     * call.
     */
    public final void showExplorer()
    {
        if(this.explorer == null)
        {
            this.explorer = new RemoteFileExplorer(this.activity);
            this.explorer.setConnection(this.connection);
            // Opaque light grey, as ARGB.
            this.explorer.setBackgroundColor(0xFFCCCCCC);
            this.explorer.setOpenListener(this.explorerHandler);
            this.dialog = (new AlertDialog.Builder(this.activity)).setView(this.explorer).create();
            // Back first walks up within the dialog and only closes it at a root.
            this.dialog.setOnKeyListener(new ExplorerBackKeyListener(this));
        }
        this.explorer.refresh();
        this.dialog.show();
    }
}
