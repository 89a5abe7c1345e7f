/*
 * Builds an on-screen numeric keypad of PadButtons inside an ElementGroup, sized from the "width"
 * and "height" values in the Bundle. start creates a MediaPlayer, takes the volume from the
 * RemoteNumpadActivity context and sets premium from LocaleChecker; keyClickListener receives
 * presses of keys 0 to 16. update releases the player after the superclass update, and only start
 * creates a new one.
 */
package app.TalviVo.main;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;

import lv.dalrenix.util.LocaleChecker;

public final class NumpadKeySoundFragment extends ElementGroup {
	
	MediaPlayer player;
	/**
	 * Slot 13 is 0, so that index plays nothing.
	 */
	int[] soundIdsPrimary  = new int[]{
			R.raw.soundslash, R.raw.soundstar, R.raw.soundminus, R.raw.sound7,
			R.raw.sound8, R.raw.sound9, R.raw.soundplus, R.raw.sound4,
			R.raw.sound5, R.raw.sound6, R.raw.sound1, R.raw.sound2,
			R.raw.sound3, 0, R.raw.sound0, R.raw.sounddot
	}; // 下标为按键 tag 减 1, 0 表示无音效
	/**
	 * Uses the same order as the primary table, so one index selects the matching sound from
	 * either table.
	 */
	int[] soundIdsSecondary = new int[]{
			R.raw.soundslash_en, R.raw.soundstar_en, R.raw.soundminus_en, R.raw.sound7_en,
			R.raw.sound8_en, R.raw.sound9_en, R.raw.soundplus_en, R.raw.sound4_en,
			R.raw.sound5_en, R.raw.sound6_en, R.raw.sound1_en, R.raw.sound2_en,
			R.raw.sound3_en, 0, R.raw.sound0_en, R.raw.sounddot_en
	};
	boolean premium;
	float volume;
	public PressListener keyClickListener;
	
	int width, height;
	
	public final void setVolume(int value) {
		// Maps a percentage to 0 to 1; for example, 50 gives 0.5.
		this.volume = (float) ((float) value / 100.0);
	}
	
	public NumpadKeySoundFragment() {
		this.player = null;
		this.keyClickListener = new KeySoundClickListener(this);
	}
	
	@Override
	public final void start(Bundle arg0, Context context) {
		super.start(arg0, context);
		this.player = new MediaPlayer();
		// The context must be a RemoteNumpadActivity, or the cast throws.
		this.setVolume(((RemoteNumpadActivity)context).volume);
		this.premium = LocaleChecker.isChinese();
		width = arg0.getInt("width");
		height = arg0.getInt("height");
		
		// Four columns with 5-pixel gaps (15) and a 4-pixel margin. For width 1080: keyWd =
		// (1080-19)/4 = 265, keyHi = 265*4/5 = 212, delta = 212/25 = 8; for height 1920, y0 = 274.
		int keyWd = (this.width - 15 - 4) / 4;
		int keyHi = keyWd * 4 / 5;
		int y0 = this.height / 7;
		int delta = keyHi/25;
		
		int i;
		// 24 slots, of which indexes 0 to 17 are filled.
		PadButton bbs[] = new PadButton[24];
		
		bbs[i=0] = new PadButton(2, y0, keyWd, keyHi);
		bbs[i].setText("NumLock");
		bbs[i].setMainLabel("VK_NUMLOCK");
		bbs[i=1] = new PadButton(2+keyWd+5, y0, keyWd, keyHi);
		bbs[i].setText("/");
		bbs[i].setMainLabel("VK_DIVIDE");
		bbs[i=2] = new PadButton(2+(keyWd+5)*2, y0, keyWd, keyHi);
		bbs[i].setText("*");
		bbs[i].setMainLabel("VK_MULTIPLY");
		bbs[i=3] = new PadButton(2+(keyWd+5)*3, y0, keyWd, keyHi);
		bbs[i].setText("-");
		bbs[i].setMainLabel("VK_SUBTRACT");
		
		int y1 = y0 + (keyHi + delta);
		
		bbs[i=4] = new PadButton(2, y1, keyWd, keyHi);
		bbs[i].setText("7");
		bbs[i].setMainLabel("VK_NUMPAD7");
		bbs[i=5] = new PadButton(2+keyWd+5, y1, keyWd, keyHi);
		bbs[i].setText("8");
		bbs[i].setMainLabel("VK_NUMPAD8");
		bbs[i=6] = new PadButton(2+(keyWd+5)*2, y1, keyWd, keyHi);
		bbs[i].setText("9");
		bbs[i].setMainLabel("VK_NUMPAD9");
		bbs[i=7] = new PadButton(2+(keyWd+5)*3, y1, keyWd, keyHi);
		bbs[i].setText("+");
		bbs[i].setMainLabel("VK_ADD");
		bbs[i].cornerRadius = keyWd / 4;
		
		int y2 = y0 + (keyHi + delta)*2;
		
		bbs[i=8] = new PadButton(2, y2, keyWd, keyHi);
		bbs[i].setText("4");
		bbs[i].setMainLabel("VK_NUMPAD4");
		bbs[i=9] = new PadButton(2+keyWd+5, y2, keyWd, keyHi);
		bbs[i].setText("5");
		bbs[i].setMainLabel("VK_NUMPAD5");
		bbs[i=10] = new PadButton(2+(keyWd+5)*2, y2, keyWd, keyHi);
		bbs[i].setText("6");
		bbs[i].setMainLabel("VK_NUMPAD6");
		// Backspace takes index 17, so the loop over 0 to 16 skips it.
		bbs[i=17] = new PadButton(2+(keyWd+5)*3, y2, keyWd, keyHi);
		bbs[i].setText("←");
		bbs[i].setMainLabel("VK_BACK");
		
		int y3 = y0 + (keyHi + delta)*3;
		
		bbs[i=11] = new PadButton(2, y3, keyWd, keyHi);
		bbs[i].setText("1");
		bbs[i].setMainLabel("VK_NUMPAD1");
		bbs[i=12] = new PadButton(2+keyWd+5, y3, keyWd, keyHi);
		bbs[i].setText("2");
		bbs[i].setMainLabel("VK_NUMPAD2");
		bbs[i=13] = new PadButton(2+(keyWd+5)*2, y3, keyWd, keyHi);
		bbs[i].setText("3");
		bbs[i].setMainLabel("VK_NUMPAD3");
		// Enter is two rows tall plus the gap between them.
		bbs[i=14] = new PadButton(2+(keyWd+5)*3, y3, keyWd, keyHi*2+delta);
		bbs[i].setText("Enter");
		bbs[i].setMainLabel("VK_RETURN");
		bbs[i].cornerRadius = keyWd / 4;
		
		int y4 = y0 + (keyHi + delta)*4;
		
		// Zero spans two columns plus one gap.
		bbs[i=15] = new PadButton(2, y4, keyWd*2+5, keyHi);
		bbs[i].setText("0");
		bbs[i].setMainLabel("VK_NUMPAD0");
		bbs[i=16] = new PadButton(2+(keyWd+5)*2, y4, keyWd, keyHi);
		bbs[i].setText(".");
		bbs[i].setMainLabel("VK_DECIMAL");
		
		for (i = 0; i < 17; i ++) {
			super.addElement(bbs[i]);
			bbs[i].normalColor = Color.LTGRAY;
			// tag2 holds the array index that the listener receives.
			bbs[i].tag2 = i;
			bbs[i].setPressListener(this.keyClickListener);
		}
		// Backspace is drawn grey but gets no tag2 and no press listener.
		super.addElement(bbs[17]);
		bbs[17].normalColor = Color.LTGRAY;
		
	}
	
	@Override
	public final void update() {
		super.update();
		this.player.release();
	}
}
