package app.TalviVo.main;

import android.graphics.Bitmap;

/**
 * A pad button as the button editor (SettingActivityButton) sees it: a name and up to four keys.
 */
public interface ButtonSetting {
	void setItem(String item, int index);

	String getName();

	String getItemName(int index);

	// keep the edited name and keys
	void save();

	void setName(String name);

	Bitmap getIcon();

	// true if the name may be edited
	boolean isEnabled();

	// number of keys the button sends
	int getCount();
}
