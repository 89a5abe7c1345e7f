/*
 * Writes one MediaButton's name and its four command labels under the selected configuration,
 * using the same key layout that loadButtonConfigs reads. The writes are committed together.
 */
package app.TalviVo.main;

import android.content.SharedPreferences;

final class MediaButtonConfigSaver implements MediaButtonClickListener {
	final ButtonConfigAdapter settings;
	
    MediaButtonConfigSaver(ButtonConfigAdapter settings) {
    	this.settings = settings;
    }
    
	@Override
	public final void onButtonClick(MediaButton btn) {
		int pos = btn.getId();
		String prefStr = "RemoteMediaButton" + this.settings.configIds[this.settings.selectedPlayer] + "_";
		String key1 = prefStr + pos * 10; // 每个 Button 占 10 位存储空间, 第一位为自定义名称, 第2-5位为指令
		SharedPreferences.Editor editor = this.settings.prefs.edit();
		// A disabled button stores the default name for its id, so a later load still finds a name
		// and takes the saved-commands path.
		if (btn.isEnabled()) {
			editor.putString(key1, btn.getName());
		} else {
			editor.putString(key1, this.settings.defaultKeyNames[pos]);
		}
		
		for (int i = 0; i < 4; i++) {
			String key2 = prefStr + (pos * 10 + 1 + i);
			String cmdLabel = btn.getItemName(i);
			editor.putString(key2, cmdLabel);
		}
		editor.commit();
	}
}
