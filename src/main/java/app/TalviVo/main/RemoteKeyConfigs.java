package app.TalviVo.main;

import android.content.Context;

public final class RemoteKeyConfigs
{
  private static int[] defaultLabelIds = { 2131099785, 2131099786, 2131099787, 2131099788, 2131099789, 2131099725, 2131099726, 2131099727, 2131099728, 2131099719, 2131099720, 2131099721, 2131099722, 2131099723, 2131099724 };
  
  private static String[][] keyNames = { { "Esc", null, null, null }, { "Space", null, null, null }, { "Enter", null, null, null }, { "Ctrl", null, null, null }, { "Shift", null, null, null }, { "Alt", null, null, null }, { "PageUp", null, null, null }, { "\u2191", null, null, null }, { "PageDown", null, null, null }, { "\u2190", null, null, null }, { "\u2193", null, null, null }, { "\u2192", null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } };
  
  static final int[] labelIds = { 2131099785, 2131099786, 2131099787 };
  
  static final int[][] labelIdsByConfig = { defaultLabelIds, defaultLabelIds, defaultLabelIds };
  
  static final String[][][] keyNamesByConfig = { keyNames, keyNames, keyNames };
  
  static int[] configIndices = { 0, 1, 2 };
  
  public static int[] getConfigIndices()
  {
    return configIndices;
  }
  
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
