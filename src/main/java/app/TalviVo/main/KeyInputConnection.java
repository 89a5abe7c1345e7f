package app.TalviVo.main;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import app.keymap.KeyMapper;
import app.keymap.VirtualKeyMapper;

/**
 * Input connection of a pad view that takes no text: each key the soft keyboard sends becomes a key
 * command (press, release) on the remote side.
 */
public class KeyInputConnection extends BaseInputConnection {
	// key map that names the keys; Launcher.launch sets the one of the current screen
	static KeyMapper keyMapper = VirtualKeyMapper.getInstance();
	private RemoteConnection helper;

	public KeyInputConnection(View view) {
		super(view, false);
	}

	public final void setHelper(RemoteConnection helper) {
		this.helper = helper;
	}

	final void sendKey(String vk, String action) {
		if (vk != null && helper != null) {
			helper.send("<DHCC_SIMPLE>" + vk + ";" + action + ";0;0;</DHCC_SIMPLE>");
		}
	}

	// press and release a key, inside Shift when asked
	final void pressKey(String vk, boolean shift) {
		if (vk == null) {
			return;
		}
		String shiftVk = shift ? keyMapper.vkFromKeyCode(KeyEvent.KEYCODE_SHIFT_LEFT) : null;
		sendKey(shiftVk, "PRESSDOWN");
		sendKey(vk, "PRESSDOWN");
		sendKey(vk, "PRESSUP");
		sendKey(shiftVk, "PRESSUP");
	}

	@Override
	public boolean sendKeyEvent(KeyEvent event) {
		String vk = keyMapper.vkFromKeyCode(event.getKeyCode());
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			sendKey(vk, "PRESSDOWN");
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			sendKey(vk, "PRESSUP");
		}
		return true;
	}

	@Override
	public boolean deleteSurroundingText(int beforeLength, int afterLength) {
		for (int i = 0; i < beforeLength; i++) {
			pressKey(keyMapper.vkFromKeyCode(KeyEvent.KEYCODE_DEL), false);
		}
		return true;
	}
}
