/*
 * Stand-in for the ad SDK's points client and the points server behind it (an outside service that can't be had
 * here). The account it answers for has no points and gets none: the balance is 0 and every spend is refused with
 * the SDK's failure answer "lose"; actions and data queries have nothing to return. AdServer answers the same.
 */
package com.dradalio.main;

import android.content.Context;

public final class PointsApi {
	static final String BALANCE = "0";
	static final String REFUSED = "lose";

	private PointsApi() {
	}

	public static String getPoints() {
		return BALANCE;
	}

	public static String getPoints(Context context) {
		return getPoints();
	}

	public static String spendPoints(int points, String usrdata) {
		Logger.logInfo();
		return REFUSED;
	}

	public static String spendPoints(Context context, int points, String usrdata) {
		return spendPoints(points, usrdata);
	}

	public static String action(String actionType) {
		return null;
	}

	public static String getData(String code) {
		return null;
	}

	public static String getDataSMS() {
		return null;
	}
}
