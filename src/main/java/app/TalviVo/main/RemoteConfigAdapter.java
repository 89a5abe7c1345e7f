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

public final class RemoteConfigAdapter extends ContextAdapter
{
  private KeyMapper keyMapper;
  private ArrayList<PadButton> buttons;
  private View firstPage;
  private Spinner pressOptionSpinner;
  int pressOption;
  private ArrayAdapter<CharSequence> pressOptionAdapter;
  private ReleaseListener pressListener;
  private AdapterView.OnItemSelectedListener pressOptionSelectedListener;
  private View configPage;
  private ArrayAdapter<CharSequence> configAdapter;
  Spinner configSpinner;
  int configIndex;
  int configureIndex;
  private ClickListener buttonListener;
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
  
  public RemoteConfigAdapter(Context paramContext, ArrayList<PadButton> paramArrayList, KeyMapper paramKeyMapper) {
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
    
    keyMapper = paramKeyMapper;
    context = paramContext;
    prefs = context.getSharedPreferences("RemoteCutomContrlSettingPrefFile", 0);
    
    vibrator = ((Vibrator)context.getSystemService("vibrator"));
    
    pressOption = prefs.getInt("RemoteCutomContrlButtonPressOption", 1);
    
    configIds = RemoteKeyConfigs.getConfigIndices();
    
    int i = prefs.getInt("RemoteCutomContrlButtonConfigure", 0);
    for (int j = 0; j < configIds.length; j++) {
      if (i == configIds[j]) {
        configIndex = j;
        break;
      }
    }
    buttons = paramArrayList;
    loadButtons();
  }
  
  private void buildConfigSpinner() {
    configAdapter = new ArrayAdapter<>(viewContext, 17367048);
    configAdapter.setDropDownViewResource(17367049);
    String[] arrayOfString1 = RemoteKeyConfigs.getLabelsFor(configIds, context);
    configNames = new String[arrayOfString1.length];
    customNames = new String[arrayOfString1.length];
    for (int i = 0; i < arrayOfString1.length; i++) {
      configNames[i] = prefs.getString("RemoteCutomContrlConfigureName" + configIds[i], null);
      if (configNames[i] == null) {
        configNames[i] = arrayOfString1[i];
      }
    }
    for (int j = 0; j < configNames.length; j++) {
      configAdapter.add(configNames[j]);
    }
    CharSequence localCharSequence = viewContext.getText(R.string.add_configurations);
    configAdapter.add(localCharSequence);
    configureIndex = arrayOfString1.length;
    
    LayoutInflater localLayoutInflater = LayoutInflater.from(viewContext);
    View localView1 = localLayoutInflater.inflate(R.layout.remote_media_config_bar, null);
    configPage = localView1;
    
    Spinner localSpinner1 = (Spinner)configPage.findViewById(R.id.config_setting_spiner);
    configSpinner = localSpinner1;
    
    configSpinner.setAdapter(configAdapter);
    
    Spinner localSpinner2 = configSpinner;
    int k = configIndex;
    localSpinner2.setSelection(k, true);
    
    Spinner localSpinner3 = configSpinner;
    AdapterView.OnItemSelectedListener localOnItemSelectedListener = configSelectedListener;
    localSpinner3.setOnItemSelectedListener(localOnItemSelectedListener);
    
    ImageButton localImageButton = (ImageButton)configPage.findViewById(R.id.config_setting_btn);
    localImageButton.setVisibility(8);
    
    Button localButton = (Button)configPage.findViewById(R.id.config_setting_hide);
    localButton.setVisibility(8);
  }
  
  static void savePressOption(RemoteConfigAdapter paramRemoteConfigAdapter, int paramInt) {
    paramRemoteConfigAdapter.pressOption = paramInt;
    SharedPreferences.Editor localEditor = paramRemoteConfigAdapter.prefs.edit();
    localEditor.putInt("RemoteCutomContrlButtonPressOption", paramInt);
    localEditor.commit();
  }
  
  private void loadButtons() {
    defaultLabels = RemoteKeyConfigs.getConfigLabels(configIds[configIndex], context);
    defaultKeyLabels = RemoteKeyConfigs.getConfigKeyNames(configIds[configIndex]);
    
    for (int i = 0; i < buttons.size(); i++) {
      PadButton localPadButton = (PadButton)buttons.get(i);
      ClickListener localClickListener = buttonListener;
      localPadButton.setClickListener(localClickListener);
      int j = localPadButton.getState();
      String str1 = "RemoteCutomContrlButton" + configIds[configIndex] + "_";
      
      String str2 = prefs.getString(str1 + j * 10, null);
      ReleaseListener localReleaseListener = pressListener;
      localPadButton.setReleaseListener(localReleaseListener);
      if (str2 != null) {
        localPadButton.setName(str2);
        for (int k = 0; k < 4; k++) {
          String str3 = prefs.getString(str1 + (j * 10 + 1 + k), null);
          localPadButton.setItem(str3, k);
        }
      }
      else
      {
        if (defaultKeyLabels[j][0] == null) {
          localPadButton.setName(defaultLabels[j]);
        } else {
          localPadButton.setName(defaultKeyLabels[j][0]);
        }
        for (int m = 0; m < 4; m++) {
          String n = keyMapper.vkOfName(defaultKeyLabels[j][m]);
          localPadButton.setItem(n, m);
        }
      }
    }
  }
  
  private void refreshButtons()
  {
    for (int i = 2; i < buttonViews.length; i++) {
      if (buttonViews[i] != null) {
        SettingActivityButton.refreshView(buttonViews[i], (PadButton)buttons.get(i - 2), keyMapper);
      }
    }
  }
  
  public final void selectConfig(int paramInt) {
    configIndex = paramInt;
    
    int i = configIds[configIndex];
    
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putInt("RemoteCutomContrlButtonConfigure", i);
    localEditor.commit();
    
    loadButtons();
    
    refreshButtons();
  }
  
  @Override
  public final void bindContext(Context paramContext)
  {
    viewContext = paramContext;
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
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    View localView;
    if (paramInt == 0) {
      pressOptionAdapter = new ArrayAdapter<>(viewContext, 17367048);
      pressOptionAdapter.setDropDownViewResource(17367049);
      CharSequence localCharSequence1 = context.getText(R.string.none);
      pressOptionAdapter.add(localCharSequence1);
      CharSequence localCharSequence2 = context.getText(R.string.short_vibrate);
      pressOptionAdapter.add(localCharSequence2);
      
      LayoutInflater localLayoutInflater = LayoutInflater.from(viewContext);
      View localView1 = localLayoutInflater.inflate(R.layout.setting_button_press_option, null);
      firstPage = localView1;
      
      Spinner localSpinner1 = (Spinner)firstPage.findViewById(R.id.button_press_spiner);
      pressOptionSpinner = localSpinner1;
      
      pressOptionSpinner.setAdapter(pressOptionAdapter);
      
      Spinner localSpinner2 = pressOptionSpinner;
      int i = pressOption;
      localSpinner2.setSelection(i);
      
      Spinner localSpinner3 = pressOptionSpinner;
      AdapterView.OnItemSelectedListener localOnItemSelectedListener = pressOptionSelectedListener;
      localSpinner3.setOnItemSelectedListener(localOnItemSelectedListener);
      localView = firstPage;
    }
    else if (1 == paramInt) {
      buildConfigSpinner();
      localView = configPage;
    } else {
      if (buttonViews[paramInt] != null) {
        return buttonViews[paramInt];
      }
      localView = SettingActivityButton.inflateView(viewContext, (PadButton)buttons.get(paramInt - 2), keyMapper);
    }
    buttonViews[paramInt] = localView;
    
    return localView;
  }
}
