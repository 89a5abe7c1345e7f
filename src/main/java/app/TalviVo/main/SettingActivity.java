package app.TalviVo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Settings list of a pad screen: the rows of its ContextAdapter (press option, preset, one row per button).
 */
public class SettingActivity extends Activity {

	static ContextAdapter adapter;
	private ListView listView;

	/**
	 * Shows the rows of the adapter; the calling screen gets the result of request 12443 when the list closes.
	 */
	public static void launch(Context context, ContextAdapter contextAdapter) {
		adapter = contextAdapter;
		((Activity) context).startActivityForResult(new Intent(context, SettingActivity.class), 12443);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter.bindContext(this);
		listView = new ListView(this);
		listView.setAdapter(adapter);
		setContentView(listView);
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.rebindContext(this);
	}
}
