/*
 * Implements the key mapping from three static tables: a name-to-virtual-key table, and two
 * parallel arrays that pair Android key codes with names. Name and index lookups scan keyTable
 * directly. Key-code translation goes through keyCodes and keyNames to get a name, then through
 * keyTable to get the virtual key. One shared instance serves all callers, and the object itself
 * holds no state.
 */
package app.keymap;

import android.view.KeyEvent;

public final class VirtualKeyMapper extends KeyMapper {
	/**
	 * Each row is {display name, virtual-key string}, and the row index is what indexOfVk, nameAt
	 * and vkAt work with. Several names share one virtual key (two spellings for each arrow,
	 * "DELETE" and "Del"). So looking up a virtual key from a name gives a single answer, but
	 * looking up a name from a virtual key returns the earliest row. The two mouse rows hold
	 * lowercase button tokens rather than VK_ strings.
	 */
	public static String[][] keyTable = {
		{"0", "VK_0"},
		{"1", "VK_1"},
		{"2", "VK_2"},
		{"3", "VK_3"},
		{"4", "VK_4"},
		{"5", "VK_5"},
		{"6", "VK_6"},
		{"7", "VK_7"},
		{"8", "VK_8"},
		{"9", "VK_9"},
		{"A", "VK_A"},
		{"B", "VK_B"},
		{"C", "VK_C"},
		{"D", "VK_D"},
		{"E", "VK_E"},
		{"F", "VK_F"},
		{"G", "VK_G"},
		{"H", "VK_H"},
		{"I", "VK_I"},
		{"J", "VK_J"},
		{"K", "VK_K"},
		{"L", "VK_L"},
		{"M", "VK_M"},
		{"N", "VK_N"},
		{"O", "VK_O"},
		{"P", "VK_P"},
		{"Q", "VK_Q"},
		{"R", "VK_R"},
		{"S", "VK_S"},
		{"T", "VK_T"},
		{"U", "VK_U"},
		{"V", "VK_V"},
		{"W", "VK_W"},
		{"X", "VK_X"},
		{"Y", "VK_Y"},
		{"Z", "VK_Z"},
		{"\u2190", "VK_LEFT"},
		{"\u2192", "VK_RIGHT"},
		{"\u2191", "VK_UP"},
		{"\u2193", "VK_DOWN"},
		{"Left", "VK_LEFT"},
		{"Right", "VK_RIGHT"},
		{"Up", "VK_UP"},
		{"Down", "VK_DOWN"},
		{"PageUp", "VK_PRIOR"},
		{"PageDown", "VK_NEXT"},
		{"Esc", "VK_ESCAPE"},
		{"Shift", "VK_SHIFT"},
		{"Ctrl", "VK_CONTROL"},
		{"Enter", "VK_RETURN"},
		{"Alt", "VK_MENU"},
		{"Space", "VK_SPACE"},
		{"Back", "VK_BACK"},
		{"_-", "VK_OEM_MINUS"},
		{"+=", "VK_OEM_PLUS"},
		{"Tab", "VK_TAB"},
		{"[{", "VK_OEM_4"},
		{"]}", "VK_OEM_6"},
		{";:", "VK_OEM_1"},
		{"'\"", "VK_OEM_7"},
		{"`~", "VK_OEM_3"},
		{"\\|", "VK_OEM_5"},
		{"<,", "VK_OEM_COMMA"},
		{">.", "VK_OEM_PERIOD"},
		{"/?", "VK_OEM_2"},
		{"RSHIFT", "VK_RSHIFT"},
		{"Num.*", "VK_MULTIPLY"},
		{"Caps", "VK_CAPITAL"},
		{"F1", "VK_F1"},
		{"F2", "VK_F2"},
		{"F3", "VK_F3"},
		{"F4", "VK_F4"},
		{"F5", "VK_F5"},
		{"F6", "VK_F6"},
		{"F7", "VK_F7"},
		{"F8", "VK_F8"},
		{"F9", "VK_F9"},
		{"F10", "VK_F10"},
		{"NumLock", "VK_NUMLOCK"},
		{"Scroll", "VK_SCROLL"},
		{"Num.7", "VK_NUMPAD7"},
		{"Num.8", "VK_NUMPAD8"},
		{"Num.9", "VK_NUMPAD9"},
		{"Num.-", "VK_SUBTRACT"},
		{"Num.4", "VK_NUMPAD4"},
		{"Num.5", "VK_NUMPAD5"},
		{"Num.6", "VK_NUMPAD6"},
		{"Num.+", "VK_ADD"},
		{"Num.1", "VK_NUMPAD1"},
		{"Num.2", "VK_NUMPAD2"},
		{"Num.3", "VK_NUMPAD3"},
		{"Num.0", "VK_NUMPAD0"},
		{"F11", "VK_F11"},
		{"F12", "VK_F12"},
		{"F13", "VK_F13"},
		{"F14", "VK_F14"},
		{"F15", "VK_F15"},
		{"RCtrl", "VK_RCONTROL"},
		{"VOLUME_MUTE", "VK_VOLUME_MUTE"},
		{"VOLUME_DOWN", "VK_VOLUME_DOWN"},
		{"VOLUME_UP", "VK_VOLUME_UP"},
		{"Num./", "VK_DIVIDE"},
		{"RAlt", "VK_RMENU"},
		{"Home", "VK_HOME"},
		{"End", "VK_END"},
		{"INSERT", "VK_INSERT"},
		{"DELETE", "VK_DELETE"},
		{"Del", "VK_DELETE"},
		{"MouseLeft", "lbutton"},
		{"MouseRight", "rbutton"},
		{"WIN", "VK_LWIN"}
	};
	
	// Android key codes; each entry pairs with the key name at the same index in keyNames.
	private static int[] keyCodes = {
		KeyEvent.KEYCODE_0,
		KeyEvent.KEYCODE_1,
		KeyEvent.KEYCODE_2,
		KeyEvent.KEYCODE_3,
		KeyEvent.KEYCODE_4,
		KeyEvent.KEYCODE_5,
		KeyEvent.KEYCODE_6,
		KeyEvent.KEYCODE_7,
		KeyEvent.KEYCODE_8,
		KeyEvent.KEYCODE_9,
		KeyEvent.KEYCODE_A,
		KeyEvent.KEYCODE_B,
		KeyEvent.KEYCODE_C,
		KeyEvent.KEYCODE_D,
		KeyEvent.KEYCODE_E,
		KeyEvent.KEYCODE_F,
		KeyEvent.KEYCODE_G,
		KeyEvent.KEYCODE_H,
		KeyEvent.KEYCODE_I,
		KeyEvent.KEYCODE_J,
		KeyEvent.KEYCODE_K,
		KeyEvent.KEYCODE_L,
		KeyEvent.KEYCODE_M,
		KeyEvent.KEYCODE_N,
		KeyEvent.KEYCODE_O,
		KeyEvent.KEYCODE_P,
		KeyEvent.KEYCODE_Q,
		KeyEvent.KEYCODE_R,
		KeyEvent.KEYCODE_S,
		KeyEvent.KEYCODE_T,
		KeyEvent.KEYCODE_U,
		KeyEvent.KEYCODE_V,
		KeyEvent.KEYCODE_W,
		KeyEvent.KEYCODE_X,
		KeyEvent.KEYCODE_Y,
		KeyEvent.KEYCODE_Z,
		KeyEvent.KEYCODE_ALT_LEFT,
		KeyEvent.KEYCODE_ALT_RIGHT,
		KeyEvent.KEYCODE_CTRL_LEFT,
		KeyEvent.KEYCODE_CTRL_RIGHT,
		KeyEvent.KEYCODE_DEL,
		KeyEvent.KEYCODE_SHIFT_LEFT,
		KeyEvent.KEYCODE_SHIFT_RIGHT,
		KeyEvent.KEYCODE_CAPS_LOCK,
		KeyEvent.KEYCODE_COMMA,
		KeyEvent.KEYCODE_DPAD_DOWN,
		KeyEvent.KEYCODE_DPAD_LEFT,
		KeyEvent.KEYCODE_DPAD_RIGHT,
		KeyEvent.KEYCODE_DPAD_UP,
		KeyEvent.KEYCODE_ENTER,
		KeyEvent.KEYCODE_EQUALS,
		KeyEvent.KEYCODE_ESCAPE,
		KeyEvent.KEYCODE_F1,
		KeyEvent.KEYCODE_F2,
		KeyEvent.KEYCODE_F3,
		KeyEvent.KEYCODE_F4,
		KeyEvent.KEYCODE_F5,
		KeyEvent.KEYCODE_F6,
		KeyEvent.KEYCODE_F7,
		KeyEvent.KEYCODE_F8,
		KeyEvent.KEYCODE_F9,
		KeyEvent.KEYCODE_F10,
		KeyEvent.KEYCODE_F11,
		KeyEvent.KEYCODE_F12,
		KeyEvent.KEYCODE_PAGE_DOWN,
		KeyEvent.KEYCODE_PAGE_UP,
		KeyEvent.KEYCODE_SPACE,
		KeyEvent.KEYCODE_TAB
	};
	
	/**
	 * Must keep the same length and order as keyCodes (68 entries each), and every entry must
	 * appear as a name in keyTable, or vkFromKeyCode yields null for that key.
	 */
	private static String[] keyNames = {
		"0",
		"1",
		"2",
		"3",
		"4",
		"5",
		"6",
		"7",
		"8",
		"9",
		"A",
		"B",
		"C",
		"D",
		"E",
		"F",
		"G",
		"H",
		"I",
		"J",
		"K",
		"L",
		"M",
		"N",
		"O",
		"P",
		"Q",
		"R",
		"S",
		"T",
		"U",
		"V",
		"W",
		"X",
		"Y",
		"Z",
		"Alt",
		"Alt",
		"Ctrl",
		"Ctrl",
		"Back",
		"Shift",
		"RSHIFT",
		"Caps",
		"<,",
		"\u2193",
		"\u2190",
		"\u2192",
		"\u2191",
		"Enter",
		"+=",
		"Esc",
		"F1",
		"F2",
		"F3",
		"F4",
		"F5",
		"F6",
		"F7",
		"F8",
		"F9",
		"F10",
		"F11",
		"F12",
		"PageDown",
		"PageUp",
		"Space",
		"Tab"
	};
	
	/**
	 * Created lazily by getInstance.
	 */
	private static VirtualKeyMapper instance;
	
	private VirtualKeyMapper() {
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static VirtualKeyMapper getInstance() {
		if (null == instance) {
			instance = new VirtualKeyMapper();
		}
		return instance;
	}
	
	@Override
	public final int getVersion() {
		return 1;
	}

	@Override
	public final int indexOfVk(String vk) {
		if (null != vk) {
			for (int i = 0; i < keyTable.length; i++) {
				if (vk.equals(keyTable[i][1])) {
					return i;
				}
			}
			return -1;
		}
		return -1;
	}

	@Override
	public final String nameAt(int index) {
		// -1 maps to null so the result of indexOfVk can be passed straight in. Any other
		// out-of-range index throws ArrayIndexOutOfBoundsException.
		return -1 == index ? null : keyTable[index][0];
	}

	@Override
	public final int size() {
		return keyTable.length;
	}

	@Override
	public final String vkAt(int index) {
		return -1 == index ? null : keyTable[index][1];
	}
	
	@Override
	public final String vkOfName(String name) {
		if (null == name) {
			return null;
		}
		for (int i = 0; i < keyTable.length; i++) {
			if (name.equals(keyTable[i][0])) {
				return keyTable[i][1];
			}
		}
		return null;
	}
	
	@Override
	public final String vkFromKeyCode(int keyCode) {
		// The index is declared outside the loop so that, after the loop, it is either the
		// matching position or keyCodes.length when nothing matched.
		int i;
		for (i = 0; i < keyCodes.length; i++) {
			if (keyCodes[i] == keyCode) {
				break;
			}
		}
		// A match is turned into a name and then resolved through keyTable. For example,
		// KEYCODE_ALT_RIGHT at index 37 gives "Alt" and then "VK_MENU", the same as the left Alt
		// key. KEYCODE_SHIFT_RIGHT at 42 gives "RSHIFT" and then "VK_RSHIFT".
		return i == keyCodes.length ? null : vkOfName(keyNames[i]);
	}
	
	@Override
	public final String normalizeName(String name) {
		// Treats the argument as a virtual-key string and returns the first name in keyTable that
		// carries it. "VK_DELETE" gives "DELETE", never "Del", and an unknown value gives null
		// through nameAt(-1).
		return null == name ? null : nameAt(indexOfVk(name));
	}
	
}
