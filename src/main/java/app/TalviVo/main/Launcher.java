package app.TalviVo.main;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.keymap.KeyMapper;

/**
 * Input connection of the pad views that take text: the soft keyboard's keys and the characters it types
 * become key commands (press, release) on the remote side. launch() opens the soft keyboard.
 */
public class Launcher extends KeyInputConnection {
	// characters typed with Shift held on the key that carries them
	private static final String SHIFTED = "~!@#$%^&*()_+{}|:\"<>?";

	public Launcher(View view) {
		super(view);
	}

	/**
	 * Opens the soft keyboard on the focused pad view of the activity; its keys are named with the given key map.
	 */
	public static void launch(Activity activity, KeyMapper mapper) {
		keyMapper = mapper;
		View view = activity.getCurrentFocus();
		if (view == null && activity.getWindow().getDecorView().requestFocus()) {
			view = activity.getCurrentFocus();
		}
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		}
	}

	// a typed character goes as the key that carries it: letters and digits by name, the signs by the key
	// named after its two signs (e.g. "<,")
	private void sendChar(char c) {
		String vk;
		if (c == ' ') {
			vk = keyMapper.vkFromKeyCode(KeyEvent.KEYCODE_SPACE);
		} else if (c == '\n') {
			vk = keyMapper.vkFromKeyCode(KeyEvent.KEYCODE_ENTER);
		} else if (")!@#$%^&*(".indexOf(c) >= 0) {
			// the signs over the digit keys
			vk = keyMapper.vkOfName(String.valueOf(")!@#$%^&*(".indexOf(c)));
		} else {
			vk = keyMapper.vkOfName(String.valueOf(Character.toUpperCase(c)));
		}
		for (int i = 0; vk == null && i < keyMapper.size(); i++) {
			String name = keyMapper.nameAt(i);
			if (name != null && name.length() == 2 && name.indexOf(c) >= 0) {
				vk = keyMapper.vkAt(i);
			}
		}
		pressKey(vk, Character.isUpperCase(c) || SHIFTED.indexOf(c) >= 0);
	}

	private void sendText(CharSequence text) {
		for (int i = 0; i < text.length(); i++) {
			sendChar(text.charAt(i));
		}
	}

	@Override
	public boolean commitText(CharSequence text, int newCursorPosition) {
		// the committed text replaces the text being composed
		getEditable().clear();
		sendText(text);
		return true;
	}

	@Override
	public boolean finishComposingText() {
		Editable composing = getEditable();
		sendText(composing.toString());
		composing.clear();
		return true;
	}
}
