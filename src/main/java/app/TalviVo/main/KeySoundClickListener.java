package app.TalviVo.main;

import android.net.Uri;
import android.view.View;

import java.io.IOException;

/**
 * Plays a key sound on a numpad button event, sharing the fragment's single player, volume,
 * premium flag and two sound-id tables.
 */
final class KeySoundClickListener implements PressListener {
	final NumpadKeySoundFragment fragment;
	
    KeySoundClickListener(NumpadKeySoundFragment fragment) {
    	this.fragment = fragment;
    }
    
	@Override
	public final void onStateChanged(PadButton btn, View layout, int state) {
		// Volumes below 0.1 are treated as muted, so nothing is played.
		if (this.fragment.volume < 0.1) {
			return;
		}
		// tag2 must hold an Integer; tags of 0 or less have no sound.
		int tag = (Integer) btn.tag2;
		if (1 == state && tag > 0) {
			try {
				// Stopping and resetting first lets a new press cut off a sound still playing and
				// reuse the same player.
				this.fragment.player.stop();
				this.fragment.player.reset();
				int soundId;
				if (this.fragment.premium) {
					// The tag is 1-based: tag 3 reads index 2 of the chosen table.
					soundId = this.fragment.soundIdsPrimary[tag-1];
				} else {
					soundId = this.fragment.soundIdsSecondary[tag-1];
				}
				// A zero id marks a key with no sound, and the player stays reset.
				if (soundId != 0) {
                    this.fragment.player.setDataSource(this.fragment.context,
                    		Uri.parse("android.resource://" + this.fragment.context.getPackageName() + "/" + soundId));
                    this.fragment.player.setVolume(this.fragment.volume, this.fragment.volume);
                    // prepare() loads the resource synchronously before start().
                    this.fragment.player.prepare();
					this.fragment.player.start();
				}
			} catch (IllegalArgumentException e) {
				// Every failure is only logged, so one bad sound never stops later presses.
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
