package app.TalviVo.main;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class NetworkManagerActivity extends CommonBaseActivity
{
	RemoteManager manager;
	Boolean connecting;
	Button actionButton;
	ProgressBar progressBar;
	TextView statusText;
	LinearLayout itemsLayout;
	EditText inputField;
	View.OnClickListener addAddressListener = new AddAddressClickListener(this);
	View.OnClickListener bluetoothSettingsListener = new BluetoothSettingsListener(this);
	View.OnClickListener toggleClickListener = new ConnectionToggleListener(this);
	Set<String> addedAddresses;
	Set<String> addedNames;
	ArrayList<ListItemHolder> items;

	private ListItemHolder activeItem;
	private LayoutInflater inflater;
	private Handler handler = new UiUpdateHandler(this);

	/**
	 * Returns false at once, with no connect attempt and no item callback, while the manager is
	 * already connecting. Otherwise nothing runs until the caller subscribes.
	 */
	public final Observable<Boolean> connect(ListItemHolder item, String address)
	{
		Observable<Boolean> ret;

		if(manager.isConnecting())
			ret = Observable.just(Boolean.valueOf(false));
		else
		{
			RemoteManager remoteManager = manager;
			// Observable.create is lazy, so the TCP connect runs once per subscription.
			// Subscribing twice connects twice.
			Observable<Boolean> source = Observable.create(new ConnectTcpCallback(remoteManager, address));
			Scheduler workScheduler = Schedulers.io();
			Observable<Boolean> subscribed;

			// connect on a worker thread, report on the UI thread
			subscribed = source.subscribeOn(workScheduler);

			Scheduler mainScheduler = AndroidSchedulers.mainThread();
			Observable<Boolean> observed = subscribed.observeOn(mainScheduler);
			NetworkItemCallback callback = new NetworkItemCallback(this, item);
			// The item callback runs on the main thread, before the subscriber gets the result.
			ret = observed.doOnNext(callback);
		}

		return ret;
	}

	/**
	 * Only the item being replaced has its view refreshed here. Passing the current item again
	 * does nothing.
	 */
	public final void setActiveItem(ListItemHolder item)
	{
		if(activeItem != item)
		{
			if(activeItem != null)
				activeItem.updateView();

			activeItem = item;
		}
	}

	/**
	 * Ignored unless the item is the active one, so a stale row cannot drop another row's
	 * connection.
	 */
	public final void clearActiveItem(ListItemHolder item)
	{
		if(activeItem == item)
		{
			activeItem = null;
			manager.disconnect();
		}
	}

	/**
	 * Only adds rows and never removes any. The two sets stop the call made on each resume from
	 * adding the same peer twice.
	 */
	public final void refreshList(boolean update)
	{
		ArrayList<String> peers = manager.history;

		for(int i = 0; i < peers.size(); i++)
		{
			String peer = peers.get(i);

			// History entries shorter than 7 characters are skipped and never get a row.
			if(peer.length() >= 7 && !addedAddresses.contains(peer))
			{
				addedAddresses.add(peer);

				View itemView = inflater.inflate(R.layout.network_list_item, null);
				ListItemHolder item = new AgentItemHolder(this, itemView, peer);
				items.add(item);
				itemsLayout.addView(itemView);
				item.updateView();
			}
		}

		peers = new ArrayList<String>();

		// A null or empty bonded set adds no Bluetooth rows.
		if(manager.bondedDevices != null && manager.bondedDevices.size() > 0)
		{
			for(BluetoothDevice device : manager.bondedDevices)
				peers.add(device.getName());
		}

		for(int i = 0; i < peers.size(); i++)
		{
			String btName = peers.get(i);

			if(!addedNames.contains(btName))
			{
				addedNames.add(btName);
				View itemView = inflater.inflate(R.layout.network_list_item, null);
				ConnectItemHolder item = new ConnectItemHolder(this, itemView, btName);
				items.add(item);
				itemsLayout.addView(itemView);
				item.updateView();
			}
		}

		// Every row is redrawn, old and new, so each one shows the current connection state.
		for(int i = 0; i < items.size(); i++)
			items.get(i).updateView();

		if(update)
			itemsLayout.invalidate();
	}

	/**
	 * Returns true only when a Bluetooth connect started. While a connect is already running it
	 * returns false and shows no error dialog.
	 */
	public final boolean tryConnect(ListItemHolder item, String name)
	{
		boolean stateChanged = false;

		if(!manager.isConnecting())
		{
			if(manager.connectBluetooth(name))
			{
				setActiveItem(item);
				stateChanged = true;
			}
			else
				showErrorDialog();
		}

		return stateChanged;
	}

	public final void showErrorDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(R.string.connect_error_title);
		builder.setMessage(R.string.connect_error);
		builder.setNegativeButton(R.string.button_ok, null);
		builder.show();
	}

	public final void showConnecting()
	{
		connecting = true;
		manager.startDiscovery(handler);
		progressBar.setVisibility(View.VISIBLE);
		actionButton.setText(R.string.button_disconnect);
		statusText.setText(R.string.connect_connected);
		statusText.setTextColor(Color.GREEN);
	}

	public final void showDisconnected()
	{
		connecting = false;
		progressBar.setVisibility(View.GONE);
		actionButton.setText(R.string.button_connect);
		statusText.setText(R.string.connect_not_connected);
		statusText.setTextColor(ContextCompat.getColor(this, R.color.red));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.network_manager);
		// Must come before mToolbar is used, because the toolbar field is injected here.
		ButterKnife.bind(this);
		mToolbar.setTitle(R.string.network_manager_title);
		setSupportActionBar(mToolbar);

		manager = RemoteManager.getInstance();

		// finish() does not end onCreate, so the else branch is what keeps the views from being
		// wired up without a manager.
		if(manager == null)
			finish();
		else
		{
			Button addButton;

			items = new ArrayList<ListItemHolder>();
			addedAddresses = new HashSet<String>();
			addedNames = new HashSet<String>();
			actionButton = (Button)findViewById(R.id.network_connection_button);
			progressBar = (ProgressBar)findViewById(R.id.network_progress_indicator);
			statusText = (TextView)findViewById(R.id.network_connection_status);
			actionButton.setOnClickListener(toggleClickListener);
			showConnecting();
			addButton = (Button)findViewById(R.id.add_button);
			addButton.setOnClickListener(addAddressListener);
			addButton = (Button)findViewById(R.id.disconnect_button);
			addButton.setOnClickListener(bluetoothSettingsListener);
			itemsLayout = (LinearLayout)findViewById(R.id.network_list);
			inflater = LayoutInflater.from(this);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Bonded devices are read again before the list refresh, so pairings made elsewhere show
		// up on return.
		if(manager.bluetoothAdapter != null)
			manager.bondedDevices = manager.bluetoothAdapter.getBondedDevices();

		refreshList(false);
		// Attached after the list is built, so updates arrive against rows that already exist.
		manager.attach(this, handler);
	}

    @BindView(R.id.toolbar)
    Toolbar mToolbar ;
}
