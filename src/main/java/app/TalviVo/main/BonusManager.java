/*
 * Keeps one app-wide ad-removal period in SharedPreferences. activate stamps today as the start
 * and an end 30 days per month later, sets removeAds and writes all seven values. load reads them
 * back and, once the current moment is outside the stored window, clears removeAds and persists
 * that. Callers read and write the public removeAds and active flags directly.
 */
package app.TalviVo.main;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public final class BonusManager {
	private static BonusManager instance;
	private int yearStart, yearEnd, monthStart, monthEnd, dayStart, dayEnd;
	private Marker listener;
	private int defaultDays = 5;
	private int count;
	private int trialLimit = 0;
	private int trialUsed = 0;
	public boolean removeAds = false;
	public boolean active = false;
	
	private BonusManager() { }
	
	/**
	 * Creates the shared instance on first call; every later caller gets the same object and
	 * state.
	 */
	public static BonusManager getInstance() { 
		if (null == instance) {
			instance = new BonusManager();
		}
		return instance; 
	}

	public final void load(Context context) {
		SharedPreferences settings = context.getSharedPreferences("AppBonusManagerPrefFile", Context.MODE_PRIVATE);
		removeAds = settings.getBoolean("IsRemoveADSaveKey", false);
		if (removeAds) {
			yearStart = settings.getInt("YearStartSaveKey", 0);
			yearEnd = settings.getInt("YearEndSaveKey", 0);
			monthStart = settings.getInt("MonthStartSaveKey", 0);
			monthEnd = settings.getInt("MonthEndSaveKey", 0);
			dayStart = settings.getInt("DayStartSaveKey", 0);
			dayEnd = settings.getInt("DayEndSaveKey", 0);
			// make sure we are in these days.
			Calendar current = Calendar.getInstance();
			Calendar start = Calendar.getInstance();
			Calendar end = Calendar.getInstance();
			// Month values are zero-based Calendar.MONTH numbers, as activate stores them.
			start.set(yearStart, monthStart, dayStart);
			end.set(yearEnd, monthEnd, dayEnd);
			if (current.before(start) || current.after(end)) {
				removeAds = false;
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("IsRemoveADSaveKey", removeAds);
				editor.commit();
			}
		}
	}

	public final void activate(Context context, int months) {
		Calendar calendar = Calendar.getInstance();
		yearStart = calendar.get(Calendar.YEAR);
		monthStart = calendar.get(Calendar.MONTH);
		dayStart = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar is lenient by default, so an overflowing day rolls forward: day 20 of a 31-day
		// month with months = 1 gives day 50, which becomes day 19 of the next month.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+30*months);
		yearEnd = calendar.get(Calendar.YEAR);
		monthEnd = calendar.get(Calendar.MONTH);
		dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
		
		// Enable removing ADS.
		removeAds = true;
		
		SharedPreferences settings = context.getSharedPreferences("AppBonusManagerPrefFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("IsRemoveADSaveKey", removeAds);
		editor.putInt("YearStartSaveKey", yearStart);
		editor.putInt("YearEndSaveKey", yearEnd);
		editor.putInt("MonthStartSaveKey", monthStart);
		editor.putInt("MonthEndSaveKey", monthEnd);
		editor.putInt("DayStartSaveKey", dayStart);
		editor.putInt("DayEndSaveKey", dayEnd);
		editor.commit();
	}
	
	public final void setListener(Marker listener) {
		this.listener = listener;
	}
	
	public final String getPeriodText() {
		// Adds 1 to the zero-based months for display, so a stored month of 0 prints as 1.
		return yearStart+"-"+(monthStart+1)+"-"+dayStart+" ~ "+yearEnd+"-"+(monthEnd+1)+"-"+dayEnd;
	}

	public final int getCount() {
		return count;
	}

	/**
	 * Only the listener and active flag are reset; removeAds and the stored period stay as they
	 * are.
	 */
	public final void release() {
		listener = null;
		active = false;
	}
}
