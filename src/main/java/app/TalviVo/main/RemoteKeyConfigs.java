/*
 * Static tables of the selectable key configurations. Three ids each map to a spinner label and to
 * per-state default label and key-name tables, and all three share the same tables. Row s of those
 * tables gives the default for a button whose state is s.
 */
package app.TalviVo.main;

import android.content.Context;

public final class RemoteKeyConfigs
{
  /**
   * Indexed by button state; the first three entries reuse the preset names.
   */
  private static int[] defaultLabelIds = { R.string.preset_custom_1, R.string.preset_custom_2, R.string.preset_custom_3, R.string.key_label_exit, R.string.key_label_menu, R.string.custom_label_alt, R.string.custom_label_page_up, R.string.custom_label_up, R.string.custom_label_page_down, R.string.custom_label_left, R.string.custom_label_down, R.string.custom_label_right, R.string.custom_label_button1, R.string.custom_label_button2, R.string.custom_label_button3 };
  
  /**
   * Four key names per state. A null first name makes the label table supply the button's name,
   * and the last three states have no keys at all.
   */
  private static String[][] keyNames = { { "Esc", null, null, null }, { "Space", null, null, null }, { "Enter", null, null, null }, { "Ctrl", null, null, null }, { "Shift", null, null, null }, { "Alt", null, null, null }, { "PageUp", null, null, null }, { "\u2191", null, null, null }, { "PageDown", null, null, null }, { "\u2190", null, null, null }, { "\u2193", null, null, null }, { "\u2192", null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } };
  
  static final int[] labelIds = { R.string.preset_custom_1, R.string.preset_custom_2, R.string.preset_custom_3 };
  
  static final int[][] labelIdsByConfig = { defaultLabelIds, defaultLabelIds, defaultLabelIds };
  
  static final String[][][] keyNamesByConfig = { keyNames, keyNames, keyNames };
  
  static int[] configIndices = { 0, 1, 2 };
  
  public static int[] getConfigIndices()
  {
    return configIndices;
  }
  
  /**
   * paramInt indexes labelIdsByConfig, so it must be 0 to 2; each label is read with getText and
   * cast to String.
   */
  public static String[] getConfigLabels(int paramInt, Context paramContext)
  {
    int[] arrayOfInt = labelIdsByConfig[paramInt];
    String[] arrayOfString = new String[arrayOfInt.length];
    for (int i = 0; i < arrayOfInt.length; i++)
    {
      String str = (String)paramContext.getText(arrayOfInt[i]);
      arrayOfString[i] = str;
    }
    return arrayOfString;
  }
  
  /**
   * Each entry of the argument is used as an index into labelIds, so it must be 0 to 2.
   */
  public static String[] getLabelsFor(int[] paramArrayOfInt, Context paramContext)
  {
    String[] arrayOfString = new String[paramArrayOfInt.length];
    for (int i = 0; i < paramArrayOfInt.length; i++)
    {
      String str = (String)paramContext.getText(labelIds[paramArrayOfInt[i]]);
      arrayOfString[i] = str;
    }
    return arrayOfString;
  }
  
  public static String[][] getConfigKeyNames(int paramInt)
  {
    return keyNamesByConfig[paramInt];
  }
}
