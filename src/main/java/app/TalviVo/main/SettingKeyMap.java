/*
 * Serves as the single KeyMap implementation and keeps, for each preset index, two parallel static
 * tables: an array of 16 string resource ids used as button captions, and a 16-row table whose row
 * j gives up to four key names for caption j, with unused slots padded by null. keyResIdTable,
 * keyLabelTable and labelResIds each hold 18 entries, so one index from 0 to 17 is valid in all
 * three. getLabelsById and getLabelsByIds turn resource ids into text through a Context.
 * getLabelTable hands out the raw key-name rows without any Context. getKeyOrder chooses between
 * two order arrays by the default locale's language. Callers reach it through getInstance, and it
 * keeps no per-instance state.
 */
package app.TalviVo.main;

import android.content.Context;

import java.util.Locale;

/**
 * Implementation of KeyMap
 *
 */
public final class SettingKeyMap extends KeyMap {

	/* keys */
	static final int[] labelResIds = new int[] {
		R.string.preset_custom_1, R.string.preset_custom_2, R.string.preset_custom_3, R.string.media_player_wmp,
		R.string.media_player_foobar, R.string.media_player_powerdvd, R.string.media_player_storm, R.string.media_player_realplayer, R.string.media_player_itunes,
		R.string.media_player_youku, R.string.media_player_quicktime, R.string.media_player_potplayer, R.string.media_player_gom, R.string.media_player_winamp,
		R.string.media_player_vlc, R.string.media_player_kmplayer, R.string.media_player_mpc, R.string.media_player_other
	};
	
	// All key label ids
	private static int[] keyResIdsA = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.preset_custom_1, R.string.preset_custom_2, R.string.preset_custom_3,
		R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsA = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"VOLUME_MUTE", null, null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"PageUp", null, null, null}, new String[]{"Space", null, null, null},
		new String[]{"PageDown", null, null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsB = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_info, R.string.key_label_option, R.string.key_label_full_screen,
		R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsB = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"Ctrl", "M", null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"F7", null, null, null},
		new String[]{"F8", null, null, null}, new String[]{"PageUp", null, null, null}, new String[]{"Space", null, null, null},
		new String[]{"PageDown", null, null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsC = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.dialog_back,
		R.string.key_label_esc, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_zoom, R.string.key_label_close, R.string.key_label_l, R.string.key_label_previous,
		R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsC = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"VOLUME_MUTE", null, null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Back", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Ctrl", "Shift", "Alt", "1"}, new String[]{"Alt", "F4", null, null},
		new String[]{"L", null, null, null}, new String[]{"R", null, null, null},
		new String[]{"Space", null, null, null}, new String[]{"F", null, null, null}
	};

	// All key label ids
	private static int[] keyResIdsD = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_info, R.string.key_label_option,
		R.string.key_label_full_screen, R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsD = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"M", null, null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"Alt", "A", null, null},
		new String[]{"Enter", null, null, null}, new String[]{"PageUp", null, null, null},
		new String[]{"Space", null, null, null}, new String[]{"PageDown", null, null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsE = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_info, R.string.key_label_option,
		R.string.key_label_full_screen, R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsE = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"Ctrl", "M", null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"Alt", "A", null, null},
		new String[]{"Enter", null, null, null}, new String[]{"PageUp", null, null, null},
		new String[]{"Space", null, null, null}, new String[]{"PageDown", null, null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsF = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_info, R.string.key_label_option,
		R.string.key_label_full_screen, R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsF = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"F7", null, null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"Alt", "A", null, null},
		new String[]{"Alt", "Enter", null, null}, new String[]{"Ctrl", "\u2190", null, null},
		new String[]{"Space", null, null, null}, new String[]{"Ctrl", "\u2192", null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsG = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_info, R.string.key_label_option,
		R.string.key_label_full_screen, R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsG = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"Ctrl", "M", null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"F5", null, null, null},
		new String[]{"Ctrl", "Enter", null, null}, new String[]{"PageUp", null, null, null},
		new String[]{"Space", null, null, null}, new String[]{"PageDown", null, null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsH = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_info, R.string.key_label_option,
		R.string.key_label_full_screen, R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsH = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"Ctrl", "M", null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"F5", null, null, null},
		new String[]{"Ctrl", "Enter", null, null}, new String[]{"PageUp", null, null, null},
		new String[]{"Space", null, null, null}, new String[]{"PageDown", null, null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsI = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.preset_custom_1, R.string.preset_custom_2,
		R.string.preset_custom_3, R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsI = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"VOLUME_MUTE", null, null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"Ctrl", "Alt", "\u2193", null},
		new String[]{"Ctrl", "Alt", "\u2191", null}, new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Ctrl", "Alt", "\u2190", null},
		new String[]{"Ctrl", "Alt", "F5", null}, new String[]{"Ctrl", "Alt", "\u2192", null}
	};
	
	// All key label ids
	private static int[] keyResIdsJ = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_info, R.string.preset_custom_2, R.string.key_label_full_screen, R.string.key_label_previous, R.string.key_label_play_pause,
		R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsJ = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"F8", null, null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null},
		new String[]{"Alt", "Enter", null, null}, new String[]{"Ctrl", "B", null, null},
		new String[]{"Ctrl", "P", null, null}, new String[]{"Ctrl", "B", null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsK = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.key_label_exit,
		R.string.key_label_menu, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_info, R.string.key_label_option,
		R.string.key_label_full_screen, R.string.key_label_previous, R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsK = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"Ctrl", "M", null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Esc", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"Alt", "A", null, null},
		new String[]{"Enter", null, null, null}, new String[]{"PageUp", null, null, null},
		new String[]{"Space", null, null, null}, new String[]{"PageDown", null, null, null}
	};
	
	// All key label ids
	private static int[] keyResIdsL = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.dialog_back,
		R.string.key_label_esc, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_zoom, R.string.key_label_close, R.string.key_label_l, R.string.key_label_previous,
		R.string.key_label_play_pause, R.string.key_label_next
	};
	// All key labels
	private static String[][] keyLabelsL = new String[][] {
		new String[]{"Enter", null, null, null}, new String[]{"VOLUME_MUTE", null, null, null}, new String[]{"\u2191", null, null, null},
		new String[]{"Back", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
		new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
		new String[]{"VOLUME_UP", null, null, null}, new String[]{"Ctrl", "Shift", "Alt", "1"}, new String[]{"Alt", "F4", null, null},
		new String[]{"L", null, null, null}, new String[]{"R", null, null, null},
		new String[]{"Space", null, null, null}, new String[]{"F", null, null, null}
	};
	
	/**
	 * Caption resource ids for one preset. It has the same 16 captions as keyResIdsC and
	 * keyResIdsL, and only its key table differs from theirs. Entry j is paired by position with
	 * row j of keyLabelsM, so inserting or removing an entry in one array means changing the other
	 * at the same position, or every caption after it will show the wrong keys.
	 */
	private static int[] keyResIdsM = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.dialog_back,
		R.string.key_label_esc, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_zoom, R.string.key_label_close, R.string.key_label_l, R.string.key_label_previous,
		R.string.key_label_play_pause, R.string.key_label_next
	};
	/**
	 * Key rows paired with keyResIdsM. Row 10, {"Ctrl","Shift","Alt","2"}, fills all four slots,
	 * while most rows use one slot and leave three nulls. Rows 13 and 15 pair Alt with the two
	 * horizontal arrow characters. Each row has exactly four elements, like every row in the other
	 * tables.
	 */
	private static String[][] keyLabelsM = new String[][] {
			new String[]{"Enter", null, null, null}, new String[]{"VOLUME_MUTE", null, null, null}, new String[]{"\u2191", null, null, null},
			new String[]{"Back", null, null, null}, new String[]{"Esc", null, null, null}, new String[]{"\u2190", null, null, null},
			new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
			new String[]{"VOLUME_UP", null, null, null}, new String[]{"Ctrl", "Shift", "Alt", "2"}, new String[]{"Alt", "F4", null, null},
			new String[]{"F11", null, null, null}, new String[]{"Alt", "\u2190", null, null},
			new String[]{"Space", null, null, null}, new String[]{"Alt", "\u2192", null, null}
	};
	
	/**
	 * Caption ids for another preset. They match keyResIdsM entry for entry, so the two presets
	 * differ only in their key rows.
	 */
	private static int[] keyResIdsN = new int[] {
		R.string.key_label_ok, R.string.key_label_mute, R.string.key_label_up, R.string.dialog_back,
		R.string.key_label_esc, R.string.key_label_left, R.string.key_label_right, R.string.key_label_down, R.string.key_label_volume_down,
		R.string.key_label_volume_up, R.string.key_label_zoom, R.string.key_label_close, R.string.key_label_l, R.string.key_label_previous,
		R.string.key_label_play_pause, R.string.key_label_next
	};
	/**
	 * Key rows paired with keyResIdsN. Compared with keyLabelsM, rows 3 and 4 hold single function
	 * keys instead of "Back" and "Esc". Row 10 ends in "4" rather than "2", and row 12 is
	 * {"Alt","L"}. The remaining rows are the same as keyLabelsM's.
	 */
	private static String[][] keyLabelsN = new String[][] {
			new String[]{"Enter", null, null, null}, new String[]{"VOLUME_MUTE", null, null, null}, new String[]{"\u2191", null, null, null},
			new String[]{"F4", null, null, null}, new String[]{"F12", null, null, null}, new String[]{"\u2190", null, null, null},
			new String[]{"\u2192", null, null, null}, new String[]{"\u2193", null, null, null}, new String[]{"VOLUME_DOWN", null, null, null},
			new String[]{"VOLUME_UP", null, null, null}, new String[]{"Ctrl", "Shift", "Alt", "4"}, new String[]{"Alt", "F4", null, null},
			new String[]{"Alt", "L", null, null}, new String[]{"Alt", "\u2190", null, null},
			new String[]{"Space", null, null, null}, new String[]{"Alt", "\u2192", null, null}
	};

	// Order of all the keys
	static int[] keyOrderDefault = new int[] {
		0, 12, 13, 1, 2
	};
	
	/**
	 * Order used when the default language is "zh". It holds 16 distinct values from 0 to 16 and
	 * leaves out only 3. The shorter default array holds just 0, 12, 13, 1 and 2, so both arrays
	 * share 0, 12, 13, 1 and 2 as their last five entries. The values are handed to the caller
	 * unchanged, and the caller decides what they index.
	 */
	static int[] keyOrderZh = new int[] {
		0, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15, 16, 12, 13, 1, 2
	};
	
	// All key label ids
	static final int[][] keyResIdTable = new int[][] {
		keyResIdsA, keyResIdsA, keyResIdsA, keyResIdsC, keyResIdsB, keyResIdsD,
		keyResIdsE, keyResIdsF, keyResIdsG, keyResIdsH, keyResIdsI, keyResIdsI,
		keyResIdsJ, keyResIdsK, keyResIdsL, keyResIdsM, keyResIdsN, keyResIdsA
	};
	// All key labels
	static final String[][][] keyLabelTable = new String[][][] {
		keyLabelsA, keyLabelsA, keyLabelsA, keyLabelsC, keyLabelsB, keyLabelsD,
		keyLabelsE, keyLabelsF, keyLabelsG, keyLabelsH, keyLabelsI, keyLabelsI,
		keyLabelsJ, keyLabelsK, keyLabelsL, keyLabelsM, keyLabelsN, keyLabelsA
	};
	
	/**
	 * Lazily created sole instance. It stays null until the first getInstance call, and every
	 * later call returns the same object.
	 */
	private static SettingKeyMap instance = null;
	
	/**
	 * Private constructor, so outside code can obtain the object only through getInstance.
	 */
	private SettingKeyMap() {}
	
	/**
	 * Returns the shared instance, creating it on the first call. The class has no instance
	 * fields, so every method answers from the static tables alone, and any instance would give
	 * identical results.
	 */
	public static SettingKeyMap getInstance(){
		// The null check is what makes creation happen only once. Without it, each call would
		// build a new instance.
		if(instance == null) instance = new SettingKeyMap();
		// Later calls skip creation and return the same reference.
		return instance;
	}

	/**
	 * Resolves every caption resource id of preset id into display text, for example to label the
	 * buttons of that preset.
	 */
	@Override
	public String[] getLabelsById(int id, Context context) {
		// Picks the caption id array for the preset. A value outside 0..17 throws
		// ArrayIndexOutOfBoundsException. Several indexes share one array: 0, 1, 2 and 17 all
		// select keyResIdsA, and 10 and 11 both select keyResIdsI. For example, id 3 selects
		// keyResIdsC, whose entry 3 is dialog_back.
		int[] keyResIds = keyResIdTable[id];
		// The result has one slot per caption id, which is 16 for every table defined here, so
		// index i of the result lines up with row i of getLabelTable(id).
		String[] result = new String[keyResIds.length];
		// Walks the ids in order, which keeps result[i] paired with caption id i.
		for(int i = 0; i < keyResIds.length; i++){
			// Context.getText resolves the id against the context's current configuration, so the
			// same id can yield different text under a different locale. The cast to String holds
			// only while the resource is plain text; styled resource text comes back as a
			// CharSequence that is not a String.
			result[i] = (String) context.getText(keyResIds[i]);
		}
		// Each call returns a newly built array, so a caller may change it without affecting the
		// static tables or other callers.
		return result;
	}

	/**
	 * Converts indexes into labelResIds into preset names. resIds holds positions in labelResIds,
	 * not resource ids. For example, resIds {3, 14} reads labelResIds[3] and labelResIds[14] and
	 * returns the texts of media_player_wmp and media_player_vlc.
	 */
	@Override
	public String[] getLabelsByIds(int[] resIds, Context context) {
		// Sized to the input, so an empty resIds array gives an empty result without any lookups.
		// A duplicate index simply produces the same name twice.
		String[] result = new String[resIds.length];
		// Keeps input order. Result slot i always corresponds to resIds[i].
		for(int i = 0; i < resIds.length; i++){
			// Each element must lie in 0..17, or the lookup into labelResIds throws
			// ArrayIndexOutOfBoundsException. The same plain-text requirement applies to the cast
			// as in getLabelsById.
			result[i] = (String) context.getText(labelResIds[resIds[i]]);
		}
		// Returns a new array on every call, so callers may change it freely.
		return result;
	}

	/**
	 * Returns the key-name rows for preset id, one row per caption from getLabelsById(id) at the
	 * same index. For example, id 4 selects keyLabelsB, whose row 1 is {"Ctrl","M",null,null}.
	 * Each row holds up to four names, filled from slot 0 with trailing nulls.
	 */
	@Override
	public String[][] getLabelTable(int id) {
		// Returns the shared static array itself, not a copy. Writing into it, or into one of its
		// rows, changes the result for every later call and for every preset index that shares
		// that table, such as 0, 1, 2 and 17. An id outside 0..17 throws
		// ArrayIndexOutOfBoundsException.
		return keyLabelTable[id];
	}

	/**
	 * Gives the name under which settings for this map are stored as Android SharedPreferences.
	 */
	@Override
	public String getPrefName() {
		// The value is a fixed literal. Preferences are looked up by this name, so changing it
		// would make values saved under the old name unreachable through this map.
		return "RemoteMediaSettingPrefFile";
	}

	/**
	 * Chooses the key order array from the device's default locale. It needs no Context, so it can
	 * be called before any resources are loaded.
	 */
	@Override
	public int[] getKeyOrder() {
		// getLanguage returns only the language part of the locale, so regional variants such as
		// zh_CN and zh_TW both yield "zh". The default locale is read on every call, so a change
		// of locale is seen by the next call.
		String lang = Locale.getDefault().getLanguage();
		// Compares for exact equality with "zh". Any other language, and a locale with an empty
		// language, takes the default order.
		boolean zh = lang.equals("zh");
		// Returns either the 16-entry array or the 5-entry one, so callers must use the length of
		// the returned array rather than assume a fixed count. Both are shared static arrays and
		// are not copied.
		return zh ? keyOrderZh : keyOrderDefault;
	}

}
