package app.keymap;

import android.view.KeyEvent;

// Key map of the Android server (mode 2): the labels of the Android pads paired with the key names the Android
// server takes, the names of android.view.KeyEvent's key codes ("KEYCODE_BACK").
public final class KeyCodeTable extends KeyMapper {
	public static String[][] keyTable = {
		{"0", "KEYCODE_0"},
		{"1", "KEYCODE_1"},
		{"2", "KEYCODE_2"},
		{"3", "KEYCODE_3"},
		{"4", "KEYCODE_4"},
		{"5", "KEYCODE_5"},
		{"6", "KEYCODE_6"},
		{"7", "KEYCODE_7"},
		{"8", "KEYCODE_8"},
		{"9", "KEYCODE_9"},
		{"A", "KEYCODE_A"},
		{"B", "KEYCODE_B"},
		{"C", "KEYCODE_C"},
		{"D", "KEYCODE_D"},
		{"E", "KEYCODE_E"},
		{"F", "KEYCODE_F"},
		{"G", "KEYCODE_G"},
		{"H", "KEYCODE_H"},
		{"I", "KEYCODE_I"},
		{"J", "KEYCODE_J"},
		{"K", "KEYCODE_K"},
		{"L", "KEYCODE_L"},
		{"M", "KEYCODE_M"},
		{"N", "KEYCODE_N"},
		{"O", "KEYCODE_O"},
		{"P", "KEYCODE_P"},
		{"Q", "KEYCODE_Q"},
		{"R", "KEYCODE_R"},
		{"S", "KEYCODE_S"},
		{"T", "KEYCODE_T"},
		{"U", "KEYCODE_U"},
		{"V", "KEYCODE_V"},
		{"W", "KEYCODE_W"},
		{"X", "KEYCODE_X"},
		{"Y", "KEYCODE_Y"},
		{"Z", "KEYCODE_Z"},
		{"\u2190", "KEYCODE_DPAD_LEFT"},
		{"\u2192", "KEYCODE_DPAD_RIGHT"},
		{"\u2191", "KEYCODE_DPAD_UP"},
		{"\u2193", "KEYCODE_DPAD_DOWN"},
		{"Center", "KEYCODE_DPAD_CENTER"},
		{"Del", "KEYCODE_DEL"},
		{"Shift", "KEYCODE_SHIFT_LEFT"},
		{"Ctrl", "KEYCODE_CTRL_LEFT"},
		{"Alt", "KEYCODE_ALT_LEFT"},
		{"Enter", "KEYCODE_ENTER"},
		{"Space", "KEYCODE_SPACE"},
		{"Back", "KEYCODE_BACK"},
		{"Home", "KEYCODE_HOME"},
		{"Menu", "KEYCODE_MENU"},
		{"Esc", "KEYCODE_ESCAPE"},
		{",<", "KEYCODE_COMMA"},
		{".>", "KEYCODE_PERIOD"},
		{"/?", "KEYCODE_SLASH"},
		{";:", "KEYCODE_SEMICOLON"},
		{"'\"", "KEYCODE_APOSTROPHE"},
		{"\\|", "KEYCODE_BACKSLASH"},
		{"`~", "KEYCODE_GRAVE"},
		{"_-", "KEYCODE_MINUS"},
		{"+=", "KEYCODE_EQUALS"},
		{"[{", "KEYCODE_LEFT_BRACKET"},
		{"]}", "KEYCODE_RIGHT_BRACKET"},
		{"Star", "KEYCODE_STAR"},
		{"Pound", "KEYCODE_POUND"},
		{"Clear", "KEYCODE_CLEAR"},
		{"Mute", "KEYCODE_VOLUME_MUTE"},
		{"Volume-", "KEYCODE_VOLUME_DOWN"},
		{"Volume+", "KEYCODE_VOLUME_UP"},
		{"Power", "KEYCODE_POWER"},
		{"Previous", "KEYCODE_MEDIA_PREVIOUS"},
		{"Play/Pause", "KEYCODE_MEDIA_PLAY_PAUSE"},
		{"Next", "KEYCODE_MEDIA_NEXT"}
	};

	// Android key codes; each entry pairs with the row at the same index in keyTable.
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
		KeyEvent.KEYCODE_DPAD_LEFT,
		KeyEvent.KEYCODE_DPAD_RIGHT,
		KeyEvent.KEYCODE_DPAD_UP,
		KeyEvent.KEYCODE_DPAD_DOWN,
		KeyEvent.KEYCODE_DPAD_CENTER,
		KeyEvent.KEYCODE_DEL,
		KeyEvent.KEYCODE_SHIFT_LEFT,
		KeyEvent.KEYCODE_CTRL_LEFT,
		KeyEvent.KEYCODE_ALT_LEFT,
		KeyEvent.KEYCODE_ENTER,
		KeyEvent.KEYCODE_SPACE,
		KeyEvent.KEYCODE_BACK,
		KeyEvent.KEYCODE_HOME,
		KeyEvent.KEYCODE_MENU,
		KeyEvent.KEYCODE_ESCAPE,
		KeyEvent.KEYCODE_COMMA,
		KeyEvent.KEYCODE_PERIOD,
		KeyEvent.KEYCODE_SLASH,
		KeyEvent.KEYCODE_SEMICOLON,
		KeyEvent.KEYCODE_APOSTROPHE,
		KeyEvent.KEYCODE_BACKSLASH,
		KeyEvent.KEYCODE_GRAVE,
		KeyEvent.KEYCODE_MINUS,
		KeyEvent.KEYCODE_EQUALS,
		KeyEvent.KEYCODE_LEFT_BRACKET,
		KeyEvent.KEYCODE_RIGHT_BRACKET,
		KeyEvent.KEYCODE_STAR,
		KeyEvent.KEYCODE_POUND,
		KeyEvent.KEYCODE_CLEAR,
		KeyEvent.KEYCODE_VOLUME_MUTE,
		KeyEvent.KEYCODE_VOLUME_DOWN,
		KeyEvent.KEYCODE_VOLUME_UP,
		KeyEvent.KEYCODE_POWER,
		KeyEvent.KEYCODE_MEDIA_PREVIOUS,
		KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
		KeyEvent.KEYCODE_MEDIA_NEXT
	};

	private static KeyCodeTable instance;

	private KeyCodeTable() {

	}

	public static KeyCodeTable getInstance() {
		if (null == instance) {
			instance = new KeyCodeTable();
		}
		return instance;
	}

	// drops the table in use; the next call builds it anew
	public static void reset() {
		instance = null;
	}

	// the Android server's key name of an Android key code
	public static String getKeyCode(int keyCode) {
		return getInstance().vkFromKeyCode(keyCode);
	}

	public static String getKeyName(int keyCode) {
		return getInstance().vkFromKeyCode(keyCode);
	}

	public final String getKeyString(int keyCode) {
		return vkFromKeyCode(keyCode);
	}

	// the Android server's key name of a pad label
	public final String lookup(String label) {
		return vkOfName(label);
	}

	@Override
	public final int getVersion() {
		return 2;
	}

	@Override
	public final int indexOfVk(String vk) {
		if (null != vk) {
			for (int i = 0; i < keyTable.length; i++) {
				if (vk.equals(keyTable[i][1])) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public final String nameAt(int index) {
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
		for (int i = 0; i < keyCodes.length; i++) {
			if (keyCodes[i] == keyCode) {
				return keyTable[i][1];
			}
		}
		return null;
	}

	@Override
	public final String normalizeName(String name) {
		return null == name ? null : nameAt(indexOfVk(name));
	}
}
