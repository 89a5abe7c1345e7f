/*
 * Builds a settings screen with two lists, each backed by a SettingsAdapter over SettingItem
 * entries that pair an icon and a label with the activity class to open. The first list gets a
 * SettingsItemClickListener and the second a SettingsItemLaunchListener.
 */
package app.TalviVo.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import dh.TalviVo.android.MouseConfigPrefs;
import dh.TalviVo.android.RemoteMediaActivityA;
import dh.TalviVo.android.RemoteMouseConfigActivityA;

import java.util.ArrayList;

public class MainSettingActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_list);
		setTitle(R.string.title_list);

		// gl_lv offers three entries (mouse, player, joystick); the adapter is also handed to the
		// listener so a clicked position can be mapped back to its SettingItem.
		ListView gl_lv = (ListView)findViewById(R.id.gl_lv);
		ArrayList<SettingItem> gl_list = new ArrayList<>();
		gl_list.add(new SettingItem(R.drawable.icon_mouse, getString(R.string.btn_example_mouse),
				RemoteMouseSettingActivity.class));
		gl_list.add(new SettingItem(R.drawable.ic_gamelist_media, getString(R.string.btn_example_player),
				RemoteMediaActivity.class));
		gl_list.add(new SettingItem(R.drawable.icon_joystick, getString(R.string.btn_example_joystick),
				RemoteJoystickActivity.class));
		SettingsAdapter gl_adapter = new SettingsAdapter(this, gl_list);
		gl_lv.setAdapter(gl_adapter);
		gl_lv.setOnItemClickListener(new SettingsItemClickListener(this, gl_adapter));

		ListView al_lv = (ListView)findViewById(R.id.al_lv);
		ArrayList<SettingItem> al_list = new ArrayList<>();
		// MouseConfigPrefs is initialised with this activity before the al_ entries are built, so
		// its shared instance is set up before RemoteMouseConfigActivityA can be chosen from this
		// list.
		MouseConfigPrefs.getInstance().init(this);
		al_list.add(new SettingItem(R.drawable.icon_mouse, getString(R.string.btn_example_mouse),
				RemoteMouseConfigActivityA.class));
		al_list.add(new SettingItem(R.drawable.ic_gamelist_media, getString(R.string.btn_example_player),
				RemoteMediaActivityA.class));
		SettingsAdapter al_adapter = new SettingsAdapter(this, al_list);
		al_lv.setAdapter(al_adapter);
		// Unlike gl_lv, this list uses the launch listener and holds only two entries, with no
		// joystick.
		al_lv.setOnItemClickListener(new SettingsItemLaunchListener(this, al_adapter));
	}
}
