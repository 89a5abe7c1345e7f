/*
 * Supplies one shared KeyMap that holds three label modes for sixteen media-remote buttons. Each
 * mode pairs an array of string resource ids with a table of fixed labels. Modes 0 and 2 reuse the
 * primary arrays and mode 1 uses the secondary ones, and getKeyOrder reports the mode indices 0, 1
 * and 2. Resource ids are turned into text only when a Context is passed to one of the label
 * getters.
 */
package dh.TalviVo.android;

import android.content.Context;

import app.TalviVo.main.KeyMap;

public final class RemoteMediaSettings extends KeyMap {
    private RemoteMediaSettings() {}
    private static RemoteMediaSettings instance;

    public static RemoteMediaSettings getInstance() {
        // Created on the first call and returned unchanged on every later call.
        if(instance == null)
            instance = new RemoteMediaSettings();
        return instance;
    }

    /**
     * Sixteen entries in the same order as primaryLabels, so index j here matches row j there.
     */
    private static int[] primaryTextIds = {
        R.string.mtm_btn_enter,
        R.string.mtm_btn_mute,
        R.string.mtm_btn_up,
        R.string.mtm_btn_back,
        R.string.mtm_btn_menu,
        R.string.mtm_btn_left,
        R.string.mtm_btn_right,
        R.string.mtm_btn_down,

        R.string.mtm_btn_vol_dec,
        R.string.mtm_btn_vol_inc,
        R.string.mtm_btn_power,
        R.string.mtm_btn_home,
        R.string.preset_custom_1,
        R.string.mtm_btn_acom_previous,
        R.string.mtm_btn_acom_pause,
        R.string.mtm_btn_acom_next,
    };

    /**
     * Each row has four slots; only the first holds text and the other three are null.
     */
    private static String[][] primaryLabels = {
        {"Center", null, null, null},
        {"Mute", null, null, null},
        {"\u2191", null, null, null},
        {"Back", null, null, null},
        {"Menu", null, null, null},
        {"\u2190", null, null, null},
        {"\u2192", null, null, null},
        {"\u2193", null, null, null},
        {"Volume-", null, null, null},
        {"Volume+", null, null, null},
        {"Power", null, null, null},
        {"Home", null, null, null},
        {"Esc", null, null, null},
        {"Previous", null, null, null},
        {"Play/Pause", null, null, null},
        {"Next", null, null, null},
    };

    /**
     * Differs from the primary ids in five positions: reverse and stop at 3 and 4, and three
     * custom presets at 10 to 12.
     */
    private static int[] secondaryTextIds = {
        R.string.mtm_btn_enter,
        R.string.mtm_btn_mute,
        R.string.mtm_btn_up,
        R.string.mtm_btn_acom_reverse,
        R.string.mtm_btn_acom_stop,
        R.string.mtm_btn_left,
        R.string.mtm_btn_right,
        R.string.mtm_btn_down,

        R.string.mtm_btn_vol_dec,
        R.string.mtm_btn_vol_inc,
        R.string.preset_custom_1,
        R.string.preset_custom_2,
        R.string.preset_custom_3,
        R.string.mtm_btn_acom_previous,
        R.string.mtm_btn_acom_pause,
        R.string.mtm_btn_acom_next,
    };

    private static String[][] secondaryLabels = {
        {"Center", null, null, null},
        {"Mute", null, null, null},
        {"\u2191", null, null, null},
        {"Back", null, null, null},
        {"Menu", null, null, null},
        {"\u2190", null, null, null},
        {"\u2192", null, null, null},
        {"\u2193", null, null, null},
        {"Volume-", null, null, null},
        {"Volume+", null, null, null},
        {"Power", null, null, null},
        {"Home", null, null, null},
        {"Esc", null, null, null},
        {"Previous", null, null, null},
        {"Play/Pause", null, null, null},
        {"Next", null, null, null},
    };

    /**
     * Indexed by getLabelsByIds through small indices rather than by mode.
     */
    static final int[] symbolTextIds = {
        R.string.preset_custom_1,
        R.string.preset_custom_2,
        R.string.preset_custom_3,
    };

    /**
     * Indexed by mode; modes 0 and 2 both resolve to the primary ids.
     */
    static final int[][] labelIdSets = {
        primaryTextIds,
        secondaryTextIds,
        primaryTextIds,
    };

    /**
     * Parallel to labelIdSets; its length of three makes the last entry of modeIndices equal to 2.
     */
    static final String[][][] labelSets = {
        primaryLabels,
        secondaryLabels,
        primaryLabels,
    };

    /** three element in array 'modeindices' */
   static int[] modeIndices = {0, 1, labelSets.length - 1};

    @Override
    public final String[] getLabelsById(int i, Context c) {
        // For example, i = 1 yields the sixteen secondary texts, while an i outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        int[] resource = labelIdSets[i];

        String[] str = new String[resource.length];

        for(int j = 0; j < resource.length; j++) {
            str[j] = (String) c.getText(resource[j]);
        }

        return str;
    }
	/**
	 * Get label content by string id.
	 * @param resourceIds - array of integer. Integer is in fact the value of string id.
	 * @param context
	 * @return labels corresponding given ids.
	 */
    @Override
    public final String[] getLabelsByIds(int[] resourceIds, Context context) {
        String[] str = new String[resourceIds.length];

        for(int j = 0; j < resourceIds.length; j++) {
            // Each input is an index into symbolTextIds, not a resource id, so only 0 to 2 are
            // valid: {2, 0} returns the texts for preset_custom_3 and then preset_custom_1.
            str[j] = (String) context.getText(symbolTextIds[resourceIds[j]]);
        }

        return str;
    }

    @Override
    public final String[][] getLabelTable(int index) {
        // Returns the static table itself, so any change a caller makes shows up in every later
        // call.
        return labelSets[index];
    }

    @Override
    public final int[] getKeyOrder() {
        return modeIndices;
    }

    @Override
    public final String getPrefName() {
        return "RemoteMediaSettingAndroidPrefFile";
    }
}
