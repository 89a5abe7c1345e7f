/*
 * A list adapter for the remote button settings screen. Row 0 is a spinner choosing press feedback
 * and row 1 a spinner choosing the active button configuration, followed by an entry for adding
 * configurations; each row from 2 on shows one MediaButton. The constructor reads the saved press
 * option and configuration id, then loadButtonConfigs fills every MediaButton from saved strings
 * or from configSource defaults. A new pick in row 1 reaches selectPlayer, which saves the id,
 * reloads the buttons and redraws the cached rows. bindContext must run before getView, because
 * views and the player adapter are built with the bound context.
 */
package app.TalviVo.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import app.keymap.KeyMapper;

import java.util.ArrayList;

// 配置项适配器
public final class ButtonConfigAdapter extends ContextAdapter {
	
	/**
	 * appContext serves preferences, the vibrator and labels; context is the one set by
	 * bindContext and is used to inflate rows and build spinner adapters.
	 */
	Context appContext, context;
	/**
	 * Button i of this list is drawn in row i+2; getView and refreshCachedViews both rely on that
	 * offset.
	 */
	private ArrayList<MediaButton> buttonConfigs;
	
	KeyMap configSource;
	private ArrayAdapter<CharSequence> pressOptionAdapter;
	private ArrayAdapter<CharSequence> playerAdapter;
	/**
	 * Per button id, four command names that commandMapper.vkOfName turns into items when nothing
	 * is saved.
	 */
	private String[][] defaultKeyCodes;
	/**
	 * pendingNames is a working copy of joystickNames handed to nameSyncer when the add entry is
	 * picked.
	 */
	String[] defaultKeyNames, joystickNames, pendingNames;
	/**
	 * Configuration ids in spinner order, so a spinner position is also an index into this array.
	 */
	int[] configIds;
	
	private View generalView, joystickView;
	private Spinner pressOptionSpinner;
	Spinner playerSpinner;
	
	SharedPreferences prefs;
	Vibrator vibrator;
	private KeyMapper commandMapper;
	
	/**
	 * Index into configIds, not the id itself.
	 */
	int selectedPlayer;
	/**
	 * 1 makes VibrateOnPressListener vibrate and 0 does nothing; the values match the item order
	 * of the row 0 spinner.
	 */
	int pressOption = 1;
	
	private MediaButtonPressListener vibrateListener = new VibrateOnPressListener(this);
	
	private AdapterView.OnItemSelectedListener pressOptionListener = new PressOptionSelectListener(this);
	
	/**
	 * Spinner position of the add entry, equal to configIds.length once setupPlayerSpinner has
	 * run.
	 */
	int addItemPosition = -1;
	EditStringAdapter nameSyncer;
	EditsSavedListener nameSaveCallback;
	
	private AdapterView.OnItemSelectedListener playerSelectListener = new MediaPlayerSelectListener(this);
	
	private MediaButtonClickListener buttonSaveListener = new MediaButtonConfigSaver(this);
	
	/**
	 * Indexed by list position with 64 slots, which allows at most 62 buttons.
	 */
	View[] cachedViews;
	
	public ButtonConfigAdapter(Context appContext,
			ArrayList<MediaButton> buttonConfigs, KeyMap configSource, KeyMapper commandMapper) {
		this.nameSyncer = new EditStringAdapter();
		this.nameSaveCallback = new JoystickNameSaveCallback(this);
		this.cachedViews = new View[64];
		this.commandMapper = commandMapper;
		this.configSource = configSource;
		this.appContext = appContext;
		this.prefs = this.appContext.getSharedPreferences(this.configSource.getPrefName(), Context.MODE_PRIVATE);
		this.vibrator = (Vibrator) this.appContext.getSystemService(Context.VIBRATOR_SERVICE);
		// Defaults to 1, short vibrate.
		this.pressOption = this.prefs.getInt("RemoteMediaButtonPressOption", 1);
		
		int configure = prefs.getInt("RemoteMediaButtonConfigure", 0);
		this.configIds = configSource.getKeyOrder();
		// Finds the index of the saved id. For example, with key order {3, 7, 9} and a saved id of
		// 7, selectedPlayer becomes 1; an id that is not found leaves it at 0.
		for (int i = 0; i < this.configIds.length; i++) {
			if (configure == this.configIds[i]) {
				this.selectedPlayer = i;
				break;
			}
		}
		
		this.buttonConfigs = buttonConfigs;
		// Runs last because it needs configIds and selectedPlayer to be set.
		loadButtonConfigs();
	}
	
	/**
	 * Rebuilds the whole row 1 view on every call, so a new spinner replaces the old one.
	 */
	private void setupPlayerSpinner() {
		this.playerAdapter = new ArrayAdapter<CharSequence>(this.context, android.R.layout.simple_spinner_item);
		this.playerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		String[] names = this.configSource.getLabelsByIds(this.configIds, this.appContext);
		this.joystickNames = new String[names.length];
		this.pendingNames = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			// A custom name saved under "RemoteJoystickConfigureName" plus the id overrides the
			// label from configSource.
			this.joystickNames[i] = this.prefs.getString("RemoteJoystickConfigureName" + this.configIds[i], null);
			if (null == this.joystickNames[i]) {
				this.joystickNames[i] = names[i];
			}
		}
		for (int i = 0; i < this.joystickNames.length; i++) {
			this.playerAdapter.add(this.joystickNames[i]);
		}
		// The add entry is appended after all names, so its position equals names.length.
		this.playerAdapter.add(this.context.getText(R.string.add_configurations));
		this.addItemPosition = names.length;
		
		this.joystickView = LayoutInflater.from(this.context).inflate(R.layout.settings_list_joystick_item, null);
		
		this.playerSpinner = (Spinner) this.joystickView.findViewById(R.id.spinner1);
		this.playerSpinner.setAdapter(this.playerAdapter);
		this.playerSpinner.setSelection(this.selectedPlayer, true);
		this.playerSpinner.setOnItemSelectedListener(this.playerSelectListener);
		
		ImageButton delBtn = (ImageButton) this.joystickView.findViewById(R.id.button1);
		// This row hides the delete and save buttons.
		delBtn.setVisibility(View.GONE);
		
		Button saveBtn = (Button) this.joystickView.findViewById(R.id.button2);
		saveBtn.setVisibility(View.GONE);
	}
	
	private void loadButtonConfigs() {
		this.defaultKeyNames = this.configSource.getLabelsById(this.configIds[this.selectedPlayer], this.appContext);
		this.defaultKeyCodes = this.configSource.getLabelTable(this.configIds[this.selectedPlayer]);
		for (int i = 0; i < this.buttonConfigs.size(); i++) {
			MediaButton btn = this.buttonConfigs.get(i);
			btn.setClickListener(this.buttonSaveListener);
			
			int pos = btn.getId();
			// Key layout example: configuration 7, button id 3 gives the name key
			// "RemoteMediaButton7_30" and command keys "RemoteMediaButton7_31" to "_34".
			String prefStr = "RemoteMediaButton" + this.configIds[this.selectedPlayer] + "_";
			String key1 = prefStr + pos * 10; // 每个 Button 占 10 位存储空间, 第一位为自定义名称, 第2-5位为指令
			String label = prefs.getString(key1, null);
			btn.setPressListener(this.vibrateListener);
			// A saved name marks the button as saved, and all four commands are then read from
			// preferences even when some are null.
			if (null != label) {
				btn.setName(label);
				for (int j = 0; j < 4; j++) {
					String key2 = prefStr + (pos * 10 + 1 + j);
					String cmdLabel = prefs.getString(key2, null);
					btn.setItem(cmdLabel, j);
				}
			} else {
				// Default names and codes are indexed by button id, so every id must fall within
				// the configuration's tables.
				btn.setName(this.defaultKeyNames[pos]);
				for (int j = 0; j < 4; j++) {
					btn.setItem(this.commandMapper.vkOfName(this.defaultKeyCodes[pos][j]), j);
				}
			}
		}
	}
	
	private void refreshCachedViews() {
		// Starts at 2 because rows 0 and 1 are spinners, not buttons.
		for (int i = 2; i < this.cachedViews.length; i ++) {
			if (null != this.cachedViews[i]) {
				SettingActivityButton.refreshView(
						this.cachedViews[i], this.buttonConfigs.get(i-2), this.commandMapper);
			}
		}
	}
	
	public final void selectPlayer(int position) {
		this.selectedPlayer = position;
		int configId = this.configIds[this.selectedPlayer];
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt("RemoteMediaButtonConfigure", configId);
		// The id is committed before reloading, so the choice survives even if the reload fails.
		editor.commit();
		loadButtonConfigs();
		
		// 刷新已经显示的缓存视图
		refreshCachedViews();
	}
	
	@Override
	public final void bindContext(Context context) {
		this.context = context;
		// Cached rows were built with the previous context, so they are dropped and rebuilt on
		// demand.
		for (int i = 0; i < this.cachedViews.length; i ++) {
			this.cachedViews[i] = null;
		}
	}
	
	@Override
	public final void rebindContext(Context context) { // View 重建后要重新加载缓存过的按钮列表
		refreshCachedViews();
	}
	
	@Override
	public final int getCount() {
		// Two extra rows for the two spinners.
		return buttonConfigs != null ? buttonConfigs.size()+2 : 2;
	}
	
	@Override
	public final Object getItem(int position) {
		return position;
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	// 获取视图
	@Override
	public final View getView(int position, View layout, ViewGroup parent) {
		
		// Rows 0 and 1 are rebuilt on each request instead of coming from the cache.
		if (position == 0) {
			this.pressOptionAdapter = new ArrayAdapter<CharSequence>(this.context, android.R.layout.simple_spinner_item);
			this.pressOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.pressOptionAdapter.add(this.appContext.getText(R.string.none));
			this.pressOptionAdapter.add(this.appContext.getText(R.string.short_vibrate));
			
			this.generalView = LayoutInflater.from(this.context).inflate(
					R.layout.settings_list_general_item, null);
				
			this.pressOptionSpinner = (Spinner)generalView.findViewById(R.id.spinner2);
			this.pressOptionSpinner.setAdapter(this.pressOptionAdapter);
			this.pressOptionSpinner.setSelection(this.pressOption);
			this.pressOptionSpinner.setOnItemSelectedListener(this.pressOptionListener);
			
			layout = this.generalView;
		} else if (1 == position) { // position == 1
			setupPlayerSpinner();
			layout = this.joystickView;
		} else {
			// Button rows come from the cache and ignore the recycled layout argument.
			if (null != this.cachedViews[position]) { // 使用已生成可见的视图
				return this.cachedViews[position];
			} else {
				layout = SettingActivityButton.inflateView(this.context, this.buttonConfigs.get(position-2), this.commandMapper);
			}
		}
		
		// Rows 0 and 1 are cached too, but refreshCachedViews skips them.
		this.cachedViews[position] = layout;
		return layout;
	}
}
