/*
 * Holds static tables for the joystick presets: three preset ids, a display-name string id per
 * preset, and for each preset a list of label string ids and a default key-name table. All three
 * presets share one label list and one mapping table, so editing a row changes every preset.
 * Lookups index the arrays directly, so an id outside 0 to 2 throws
 * ArrayIndexOutOfBoundsException.
 */
package app.TalviVo.main;

import android.content.Context;

public final class ButtonConfigs
{
	private static int[] defaultLabelIds;
	/**
	 * Row i gives up to four key names for the button whose state is i; only the first slot is
	 * filled, the rest are null.
	 */
	private static String[][] defaultMappings = { { "↑", null, null, null }, { "←", null, null, null }, { "→", null, null, null }, { "↓", null, null, null },
			{ "A", null, null, null }, { "W", null, null, null }, { "S", null, null, null }, { "D", null, null, null }, { "Z", null, null, null }, { "X", null, null, null },
			{ "C", null, null, null }, { "Back", null, null, null }, { "Esc", null, null, null }, { "Enter", null, null, null } };
	static int[] configIndexes = { 0, 1, 2 };
	static final int[] configNameIds;
	static final String[][][] defaultKeyMaps = { defaultMappings, defaultMappings, defaultMappings };
	static final int[][] labelIdSets;

	static
	{
		defaultLabelIds = new int[] { R.string.key_label_up, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down,
				R.string.joystick_label_square, R.string.joystick_label_triangle, R.string.joystick_label_cross, R.string.joystick_label_circle,
				R.string.joystick_label_l1, R.string.joystick_label_l2, R.string.joystick_label_r1, R.string.joystick_label_r2,
				R.string.joystick_label_select, R.string.joystick_label_start };

		configNameIds = new int[] { R.string.preset_custom_1, R.string.preset_custom_2, R.string.preset_custom_3 };
		labelIdSets = new int[][] { defaultLabelIds, defaultLabelIds, defaultLabelIds };
	}

	public static int[] getConfigIndexes()
	{
		return configIndexes;
	}

	public static String[] getConfigLabels(int id, Context context)
	{
		int[] ids = labelIdSets[id];
		String[] labels = new String[ids.length];
		for (int i = 0; i < ids.length; i++)
			labels[i] = ((String) context.getText(ids[i]));
		return labels;
	}

	public static String[][] getDefaultMappings(int index)
	{
		return defaultKeyMaps[index];
	}

	public static String[] getLabelsForIds(int[] indexes, Context context)
	{
		String[] labels = new String[indexes.length];
		for (int i = 0; i < indexes.length; i++)
			labels[i] = ((String) context.getText(configNameIds[indexes[i]]));
		return labels;
	}
}
