package app.TalviVo.main;

import android.content.Context;

public final class ButtonConfigs
{
	private static int[] defaultLabelIds;
	private static String[][] defaultMappings = { { "↑", null, null, null }, { "←", null, null, null }, { "→", null, null, null }, { "↓", null, null, null },
			{ "A", null, null, null }, { "W", null, null, null }, { "S", null, null, null }, { "D", null, null, null }, { "Z", null, null, null }, { "X", null, null, null },
			{ "C", null, null, null }, { "Back", null, null, null }, { "Esc", null, null, null }, { "Enter", null, null, null } };
	static int[] configIndexes = { 0, 1, 2 };
	static final int[] configNameIds;
	static final String[][][] defaultKeyMaps = { defaultMappings, defaultMappings, defaultMappings };
	static final int[][] labelIdSets;

	static
	{
		defaultLabelIds = new int[] { 2131099808, 2131099793, 2131099804, 2131099790,
				2131099770, 2131099774, 2131099775, 2131099765,
				2131099766, 2131099767, 2131099768, 2131099769,
				2131099772, 2131099773 };

		configNameIds = new int[] { 2131099785, 2131099786, 2131099787 };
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
