/*
 * Backs the joystick settings list: row 0 picks the press feedback option, row 1 a preset, and
 * each later row shows one pad button. The constructor restores the saved press option and preset,
 * then loads each button's label and key items either from saved values or from the preset
 * defaults. bindContext must run before getView, since every view is inflated with context2.
 * Selecting a preset saves its id, reloads the buttons and refreshes the button rows already
 * built.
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
import android.widget.TextView;

import java.util.ArrayList;

import app.keymap.KeyMapper;

public final class JoystickSettingAdapter extends ContextAdapter
{
	private ArrayAdapter<CharSequence> configAdapter;
	String[] configLabels;
	private View configView;
	Spinner configSpinner;
	Context context;
	Context context2;
	private String[][] defaultMappings;
	View[] buttonViews;
	private KeyMapper keyCodes;
	EditsSavedListener nameSaver;
	EditStringAdapter nameEditor;
	String[] configNames;
	String[] pendingNames;
	SharedPreferences prefs;
	int pressOption = 1;
	private ReleaseListener feedback;
	int selectedConfig;
	private AdapterView.OnItemSelectedListener configSpinnerListener;
	private ClickListener buttonSaver;
	private ArrayList<PadButton> buttons;
	int[] configIds;
	int configCount;
	private AdapterView.OnItemSelectedListener pressListener;
	Vibrator vibrator;
	private View keyOptionsView;
	private ArrayAdapter<CharSequence> pressOptionAdapter;
	private Spinner pressOptionSpinner;

	public JoystickSettingAdapter(Context context, ArrayList<PadButton> buttons, KeyMapper keyCodes)
	{
		this.feedback = new VibrateFeedback(this);
		this.pressListener = new JoystickPressOptionListener(this);
		// Stays -1 until the preset spinner is first built, then holds the number of presets,
		// which is also the spinner position of the extra add entry.
		this.configCount = -1;
		this.nameEditor = new EditStringAdapter();
		this.nameSaver = new JoystickConfigNameSaver(this);
		this.configSpinnerListener = new JoystickPlayerSelectListener(this);
		this.selectedConfig = 0;
		this.buttonSaver = new JoystickButtonConfigSaver(this);
		// Slots are list positions: two fixed rows plus up to 62 button rows.
		this.buttonViews = new View[64];
		this.keyCodes = keyCodes;
		this.context = context;
		this.prefs = this.context.getSharedPreferences("RemoteJoystickSettingPrefFile", 0);
		this.vibrator = ((Vibrator) this.context.getSystemService("vibrator"));
		this.pressOption = this.prefs.getInt("RemoteJoystickButtonPressOption", 1);
		this.configIds = ButtonConfigs.getConfigIndexes();
		// The stored value is a preset id; the loop turns it into a position in configIds, and an
		// id not found leaves position 0.
		int savedConfig = this.prefs.getInt("RemoteJoystickButtonConfigure", 0);
		for (int i = 0; i < this.configIds.length; i++)
		{
			if (savedConfig == this.configIds[i])
			{
				this.selectedConfig = i;
				break;
			}
		}
		this.buttons = buttons;
		loadButtons();
	}

	private void buildConfigSpinner()
	{
		this.configAdapter = new ArrayAdapter<CharSequence>(this.context2, android.R.layout.simple_spinner_item);
		this.configAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		String[] labels = ButtonConfigs.getLabelsForIds(this.configIds, this.context);
		this.configNames = new String[labels.length];
		this.pendingNames = new String[labels.length];
		for (int i = 0; i < labels.length; i++)
		{
			// A name the user saved for this preset id takes precedence over the resource label.
			this.configNames[i] = this.prefs.getString("RemoteJoystickConfigureName" + this.configIds[i], null);
			if (this.configNames[i] == null)
				this.configNames[i] = labels[i];
		}
		for (int i = 0; i < this.configNames.length; i++)
			this.configAdapter.add(this.configNames[i]);
		// Extra last entry that opens the name editor
		this.configAdapter.add(this.context2.getText(R.string.add_configurations));
		this.configCount = labels.length;
		this.configView = LayoutInflater.from(this.context2).inflate(R.layout.remote_media_config_bar, null);
		this.configSpinner = ((Spinner) this.configView.findViewById(R.id.config_setting_spiner));
		this.configSpinner.setAdapter(this.configAdapter);
		this.configSpinner.setSelection(this.selectedConfig, true);
		this.configSpinner.setOnItemSelectedListener(this.configSpinnerListener);
		((TextView) this.configView.findViewById(R.id.config_setting_text)).setText(R.string.joystick_preset_label);
		((ImageButton) this.configView.findViewById(R.id.config_setting_btn)).setVisibility(View.GONE);
		((Button) this.configView.findViewById(R.id.config_setting_hide)).setVisibility(View.GONE);
	}

	static void setPressOption(JoystickSettingAdapter adapter, int pressOption)
	{
		adapter.pressOption = pressOption;
		SharedPreferences.Editor editor = adapter.prefs.edit();
		editor.putInt("RemoteJoystickButtonPressOption", pressOption);
		editor.commit();
	}

	private void loadButtons()
	{
		// Both tables are looked up by preset id, not by spinner position.
		this.configLabels = ButtonConfigs.getConfigLabels(this.configIds[this.selectedConfig], this.context);
		this.defaultMappings = ButtonConfigs.getDefaultMappings(this.configIds[this.selectedConfig]);
		for (int i = 0; i < this.buttons.size(); i++)
		{
			PadButton button = this.buttons.get(i);
			button.setClickListener(this.buttonSaver);
			int state = button.getState();
			String prefix = "RemoteJoystickButton" + this.configIds[this.selectedConfig] + "_";
			// A stored label marks the button as customised for this preset, and its four items
			// are then read as stored; otherwise the default key names go through the key mapper's
			// vkOfName. Example: state 4 in preset 1 reads RemoteJoystickButton1_40, then _41 to
			// _44.
			String name = this.prefs.getString(prefix + state * 10, null);
			button.setReleaseListener(this.feedback);
			if (name != null)
			{
				button.setName(name);
				for (int j = 0; j < 4; j++)
					button.setItem(this.prefs.getString(prefix + (1 + (state * 10 + j)), null), j);
			}
			else
			{
				button.setName(this.configLabels[state]);
				for (int j = 0; j < 4; j++)
					button.setItem(this.keyCodes.vkOfName(this.defaultMappings[state][j]), j);
			}
		}
	}

	private void refreshButtonViews()
	{
		// Rows start at position 2, so cached view i shows button i - 2; null slots are rows not
		// yet built and are skipped.
		for (int i = 2; i < this.buttonViews.length; i++)
			if (this.buttonViews[i] != null)
				SettingActivityButton.refreshView(this.buttonViews[i], this.buttons.get(i - 2), this.keyCodes);
	}

	@Override
	public final void bindContext(Context context)
	{
		this.context2 = context;
		// Cached views belong to the previous context, so they are dropped and rebuilt on the next
		// getView.
		for (int i = 0; i < this.buttonViews.length; i++)
			this.buttonViews[i] = null;
	}

	@Override
	public final int getCount()
	{
		// The two fixed rows come before the buttons, so without a button list the count is just
		// those two.
		return this.buttons != null ? this.buttons.size() + 2 : 2;
	}

	@Override
	public final Object getItem(int position)
	{
		return position;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// Row 0 is the press option, row 1 the configuration selector, the rest one row per button
		View view;
		// Rows 0 and 1 are rebuilt on every call; only button rows are served from the cache.
		if (position == 0)
		{
			this.pressOptionAdapter = new ArrayAdapter<CharSequence>(this.context2, android.R.layout.simple_spinner_item);
			this.pressOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.pressOptionAdapter.add(this.context.getText(R.string.none));
			this.pressOptionAdapter.add(this.context.getText(R.string.short_vibrate));
			this.keyOptionsView = LayoutInflater.from(this.context2).inflate(R.layout.setting_button_press_option, null);
			this.pressOptionSpinner = ((Spinner) this.keyOptionsView.findViewById(R.id.button_press_spiner));
			this.pressOptionSpinner.setAdapter(this.pressOptionAdapter);
			// The spinner position is the stored option: 0 for none, 1 for short vibrate, with 1
			// as the saved default.
			this.pressOptionSpinner.setSelection(this.pressOption);
			this.pressOptionSpinner.setOnItemSelectedListener(this.pressListener);
			view = this.keyOptionsView;
		}
		else if (1 == position)
		{
			buildConfigSpinner();
			view = this.configView;
		}
		else if (this.buttonViews[position] != null)
		{
			return this.buttonViews[position];
		}
		else
		{
			view = SettingActivityButton.inflateView(this.context2, this.buttons.get(position - 2), this.keyCodes);
		}
		this.buttonViews[position] = view;
		return view;
	}

	@Override
	public final void rebindContext(Context context)
	{
		// Only cached button rows are refreshed; the new context is not stored.
		refreshButtonViews();
	}

	public final void selectConfig(int config)
	{
		// config is a spinner position; the preset id at that position is what gets saved.
		this.selectedConfig = config;
		int configId = this.configIds[this.selectedConfig];
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putInt("RemoteJoystickButtonConfigure", configId);
		editor.commit();
		loadButtons();
		refreshButtonViews();
	}
}
