/*
 * Stand-in for the ad SDK's offer and payment client (outside code and services that can't be had here).
 * Creating it (AppConnect does) brings up AdServer, the stand-in ad server on this machine. The offer wall and the
 * named pages open in WebActivity from AdServer; there are no full-screen ads; every payment is refused ("lose",
 * and a handler gets that answer as the obj of a message).
 */
package com.dradalio.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class OfferManager {

	public OfferManager(Context context) {
		AdServer.start();
	}

	public String alipay(Context context, String money, String moneybt, String beizhu) {
		Logger.logInfo();
		return PointsApi.REFUSED;
	}

	public void alipay(Context context, String money, String moneybt, String beizhu, Handler handler) {
		handler.sendMessage(handler.obtainMessage(0, alipay(context, money, moneybt, beizhu)));
	}

	public static void showWall(Context context) {
		showPage(context, "wall");
	}

	public static void showOffers(Context context) {
		showWall(context);
	}

	public static void showPlay(Context context, String playName) {
		showPage(context, AppConfig.serverUrl + AppConfig.wallPath + "/" + playName);
	}

	public static void showMore(Context context) {
		showPlay(context, "more");
	}

	public static void showFullAd(Context context) {
		Logger.logInfo();
	}

	private static void showPage(Context context, String responseUrl) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("responseURL", responseUrl);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
