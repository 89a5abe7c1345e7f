/*
 * Reports whether the default locale's language code is "zh", whatever its region.
 */
package lv.dalrenix.util;

import java.util.Locale;

public final class LocaleChecker {
	public static boolean isChinese() {
		return Locale.getDefault().getLanguage().equals("zh");
	}
	
}
