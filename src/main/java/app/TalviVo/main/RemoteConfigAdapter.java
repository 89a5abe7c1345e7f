/*
 * List adapter for the remote-control button settings screen. Row 0 picks the press feedback (none
 * or short vibration), row 1 picks the active key configuration, and each further row edits one
 * PadButton. The chosen configuration and each button's name and key items are stored in a
 * SharedPreferences file, keyed by configuration id and button state. Selecting a configuration
 * reloads every button from preferences or from RemoteKeyConfigs defaults, then refreshes the rows
 * already built. bindContext must supply the view context before getView builds rows.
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
import android.widget.Spinner;

import app.keymap.KeyMapper;

import java.util.ArrayList;

public final class RemoteConfigAdapter extends ContextAdapter
{
  private KeyMapper keyMapper;
  private ArrayList<PadButton> buttons;
  private View firstPage;
  private Spinner pressOptionSpinner;
  /**
   * Position in the press-option spinner: 0 is none and 1 is short vibrate; the default is 1.
   */
  int pressOption;
  private ArrayAdapter<CharSequence> pressOptionAdapter;
  private ReleaseListener pressListener;
  private AdapterView.OnItemSelectedListener pressOptionSelectedListener;
  private View configPage;
  private ArrayAdapter<CharSequence> configAdapter;
  Spinner configSpinner;
  /**
   * Position of the active configuration within configIds, not the id itself.
   */
  int configIndex;
  /**
   * Spinner position of the trailing add-configurations entry. It is -1 until the spinner is
   * built, then equals the number of configurations.
   */
  int configureIndex;
  private ClickListener buttonListener;
  /**
   * Row views cached by list position. Positions 0 and 1 are the two setting bars, and position p
   * from 2 upward shows buttons.get(p - 2); the array holds 64 positions.
   */
  View[] buttonViews;
  EditsSavedListener changeListener;
  EditStringAdapter styleHolder;
  private AdapterView.OnItemSelectedListener configSelectedListener;
  int[] configIds;
  SharedPreferences prefs;
  Vibrator vibrator;
  Context context;
  Context viewContext;
  String[] configNames;
  String[] customNames;
  String[] defaultLabels;
  private String[][] defaultKeyLabels;
  
  public RemoteConfigAdapter(Context context, ArrayList<PadButton> buttons, KeyMapper keyMapper) {
    pressOption = 1;
    pressListener = new PressVibrationListener(this);
    pressOptionSelectedListener = new PressOptionListener(this);
    configureIndex = -1;
    styleHolder = new EditStringAdapter();
    changeListener = new ConfigureNameSaver(this);
    configSelectedListener = new PlayerSelectListener(this);
    configIndex = 0;
    buttonListener = new ButtonConfigSaver(this);
    buttonViews = new View[64];
    
    this.keyMapper = keyMapper;
    this.context = context;
    prefs = context.getSharedPreferences("RemoteCutomContrlSettingPrefFile", 0);
    
    vibrator = ((Vibrator)context.getSystemService("vibrator"));
    
    pressOption = prefs.getInt("RemoteCutomContrlButtonPressOption", 1);
    
    configIds = RemoteKeyConfigs.getConfigIndices();
    
    // Maps the saved configuration id back to its position; if the id is not found, configIndex
    // stays 0.
    int savedConfig = prefs.getInt("RemoteCutomContrlButtonConfigure", 0);
    for (int j = 0; j < configIds.length; j++) {
      if (savedConfig == configIds[j]) {
        configIndex = j;
        break;
      }
    }
    this.buttons = buttons;
    loadButtons();
  }
  
  private void buildConfigSpinner() {
    configAdapter = new ArrayAdapter<>(viewContext, android.R.layout.simple_spinner_item);
    configAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    String[] labels = RemoteKeyConfigs.getLabelsFor(configIds, context);
    configNames = new String[labels.length];
    customNames = new String[labels.length];
    // A user-given name, stored under RemoteCutomContrlConfigureName plus the config id, replaces
    // the built-in label when present.
    for (int i = 0; i < labels.length; i++) {
      configNames[i] = prefs.getString("RemoteCutomContrlConfigureName" + configIds[i], null);
      if (configNames[i] == null) {
        configNames[i] = labels[i];
      }
    }
    for (int j = 0; j < configNames.length; j++) {
      configAdapter.add(configNames[j]);
    }
    // A final add-configurations item follows the configurations. With three configurations it
    // sits at position 3, which configureIndex records.
    configAdapter.add(viewContext.getText(R.string.add_configurations));
    configureIndex = labels.length;
    
    configPage = LayoutInflater.from(viewContext).inflate(R.layout.remote_media_config_bar, null);
    
    configSpinner = (Spinner)configPage.findViewById(R.id.config_setting_spiner);
    
    configSpinner.setAdapter(configAdapter);
    
    configSpinner.setSelection(configIndex, true);
    
    configSpinner.setOnItemSelectedListener(configSelectedListener);
    
    configPage.findViewById(R.id.config_setting_btn).setVisibility(View.GONE);
    
    configPage.findViewById(R.id.config_setting_hide).setVisibility(View.GONE);
  }
  
  /**
   * Stores the option in both the field and preferences, so later presses and a rebuilt spinner
   * see it.
   */
  static void savePressOption(RemoteConfigAdapter adapter, int pressOption) {
    adapter.pressOption = pressOption;
    SharedPreferences.Editor editor = adapter.prefs.edit();
    editor.putInt("RemoteCutomContrlButtonPressOption", pressOption);
    editor.commit();
  }
  
  private void loadButtons() {
    defaultLabels = RemoteKeyConfigs.getConfigLabels(configIds[configIndex], context);
    defaultKeyLabels = RemoteKeyConfigs.getConfigKeyNames(configIds[configIndex]);
    
    for (int i = 0; i < buttons.size(); i++) {
      PadButton button = buttons.get(i);
      button.setClickListener(buttonListener);
      int state = button.getState();
      // The name is stored under prefix plus state*10, and the four key items under state*10+1 to
      // +4. For example, config 1, state 3 uses RemoteCutomContrlButton1_30 for the name and _31
      // to _34 for the items.
      String prefix = "RemoteCutomContrlButton" + configIds[configIndex] + "_";
      
      String name = prefs.getString(prefix + state * 10, null);
      button.setReleaseListener(pressListener);
      // A saved name means the button was customised, so all four items also come from
      // preferences, possibly as null.
      if (name != null) {
        button.setName(name);
        for (int k = 0; k < 4; k++) {
          button.setItem(prefs.getString(prefix + (state * 10 + 1 + k), null), k);
        }
      }
      else
      {
        // With no saved name, the button uses the table's first key name, or the localized label
        // if there is none. State indexes both tables, so it must be below their length of 15.
        if (defaultKeyLabels[state][0] == null) {
          button.setName(defaultLabels[state]);
        } else {
          button.setName(defaultKeyLabels[state][0]);
        }
        for (int m = 0; m < 4; m++) {
          button.setItem(keyMapper.vkOfName(defaultKeyLabels[state][m]), m);
        }
      }
    }
  }
  
  private void refreshButtons()
  {
    // Starts at 2 to skip the two setting bars. Only rows already built are refreshed, with row i
    // showing button i - 2.
    for (int i = 2; i < buttonViews.length; i++) {
      if (buttonViews[i] != null) {
        SettingActivityButton.refreshView(buttonViews[i], buttons.get(i - 2), keyMapper);
      }
    }
  }
  
  /**
   * Persists the configuration id rather than its position, then reloads and redraws the buttons.
   */
  public final void selectConfig(int position) {
    configIndex = position;
    
    int configId = configIds[configIndex];
    
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("RemoteCutomContrlButtonConfigure", configId);
    editor.commit();
    
    loadButtons();
    
    refreshButtons();
  }
  
  @Override
  public final void bindContext(Context viewContext)
  {
    this.viewContext = viewContext;
    // Clearing the cache makes getView inflate every row again with the new context.
    for (int i = 0; i < buttonViews.length; i++) {
      buttonViews[i] = null;
    }
  }
  
  @Override
  public final void rebindContext(Context paramContext)
  {
    refreshButtons();
  }
  
  @Override
  public final int getCount()
  {
    int i;
    // Two setting rows come before the button rows; for example, 5 buttons give 7 rows.
    if (buttons != null) {
      i = buttons.size() + 2;
    }
    else {
      i = 2;
    }
    return i;
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return Integer.valueOf(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view;
    // Rows 0 and 1 are rebuilt on every call, replacing the spinner fields; only button rows are
    // reused from the cache.
    if (position == 0) {
      pressOptionAdapter = new ArrayAdapter<>(viewContext, android.R.layout.simple_spinner_item);
      pressOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      pressOptionAdapter.add(context.getText(R.string.none));
      pressOptionAdapter.add(context.getText(R.string.short_vibrate));
      
      firstPage = LayoutInflater.from(viewContext).inflate(R.layout.setting_button_press_option, null);
      
      pressOptionSpinner = (Spinner)firstPage.findViewById(R.id.button_press_spiner);
      
      pressOptionSpinner.setAdapter(pressOptionAdapter);
      
      pressOptionSpinner.setSelection(pressOption);
      
      pressOptionSpinner.setOnItemSelectedListener(pressOptionSelectedListener);
      view = firstPage;
    }
    else if (1 == position) {
      buildConfigSpinner();
      view = configPage;
    } else {
      // convertView is ignored; cached views are returned instead.
      if (buttonViews[position] != null) {
        return buttonViews[position];
      }
      view = SettingActivityButton.inflateView(viewContext, buttons.get(position - 2), keyMapper);
    }
    buttonViews[position] = view;
    
    return view;
  }
}
