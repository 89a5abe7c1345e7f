/*
 * Entry point that keeps one shared instance and static state for the rest of the package. Each
 * getInstance call stores the given context statically, registers a package-added receiver once,
 * records the time of the first call and builds the instance on first use, which creates AppConfig
 * and OfferManager and starts a notification-ad thread. Other methods mostly forward to PointsApi,
 * OfferManager, AdController and ThemeConfig. Methods without a Context parameter use the static
 * context, so getInstance must have run before them.
 */
package com.dradalio.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

public class AppConnect {

	

	/**
	 * Built once and reused; later getInstance calls with another context replace the static
	 * context but do not rebuild this object.
	 */
	private static AppConnect instance;

	/**
	 * Overwritten on every getInstance call and read by register, finalize and the instance
	 * methods that take no Context.
	 */
	protected static Context context;

	public static int juzigole = 339;

	private AppConfig appConfig;

	/**
	 * Holds the literal text "null" until getInstance(Context, String) replaces it; both
	 * spendPoints overloads pass it on.
	 */
	protected static String usrdata = "null";
	protected static String appid_a = "false";
	protected static String marketid_a = "";

	/**
	 * Set only on the first getInstance call; findtime keeps later calls from resetting it.
	 */
	protected static long appcountTime;

	private OfferManager offerManager;

	protected static JuZiListener methodRewrite;

	protected static boolean findtime = false;

	/**
	 * Shared with DownManagement and finalize; null means register() will create and register a
	 * new receiver.
	 */
	protected static PackageReceiver packageReceiver;

	
	
	/**
	 * Each construction starts a notification-ad thread, so getInstance builds this at most once
	 * while instance is set.
	 */
	public AppConnect(Context context) {
		appConfig = new AppConfig(context);
		offerManager = new OfferManager(context);
		playNotificationAd(context);
	}

	/**
	 * Every call starts a new thread; repeated calls are not merged.
	 */
	public void playNotificationAd(Context context) {

		new Thread(new NotificationAdTask(AppConnect.this,
				context)).start();
	}

	

	

	public void playNotificationAd(Context context, int frequencyOfDot,
			boolean isnet) {
		new Thread(new NotificationAdTaskWithArgs(AppConnect.this, context,
				frequencyOfDot, isnet)).start();
	}
	

	
	
	public void setPlayAbTime(int time_a) {

		AdController.setPlayTime(time_a);
	}

	/**
	 * The context must be stored before register(), because register reads the static field.
	 */
	public static AppConnect getInstance(Context context) {
		AppConnect.context = context;
		register();
		if (!findtime) {
			appcountTime = System.currentTimeMillis();
			findtime = true;
		}
		if (instance == null) {

			instance = new AppConnect(context);
		}

		return instance;
	}

	public static AppConnect getInstance(Context context, String userData) {
		// Replaced even when the instance already exists, so later spendPoints calls use the
		// latest value.
		usrdata = userData;
		AppConnect.context = context;
		register();
		if (!findtime) {
			appcountTime = System.currentTimeMillis();
			findtime = true;
		}
		if (instance == null) {
			instance = new AppConnect(context);
		}

		return instance;

	}

	/**
	 * The null check registers at most one receiver until finalize clears it, using the
	 * application context so it outlives any one activity. The field is assigned before
	 * registerReceiver, so if registration throws, the exception is logged and later calls do not
	 * try again.
	 */
	protected static void register() {
		try {
			if (packageReceiver == null) {
				packageReceiver = new PackageReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addDataScheme("package");
				filter.addAction("android.intent.action.PACKAGE_ADDED");
				context.getApplicationContext().registerReceiver(packageReceiver, filter);
			}
		} catch (Exception e) {
			new StringBuilder("Exception").append(e.toString());
			Logger.debug();
			Logger.error(e);
		}
	}

	public static void adResume() {
		AdController.resume();
	}

	public static void adStop() {
		AdController.stop();
	}

	public static void adDestroyed() {
		AdController.destroy();
	}

	public static void setAppid(String appId,String marketId) {
		appid_a = appId;
		marketid_a=marketId;
	}

	/**
	 * The array needs at least eight elements or an ArrayIndexOutOfBoundsException is thrown;
	 * elements past index 7 are ignored.
	 */
	public static void setImageId(int[] imageid) {
		ThemeConfig.imageId0 = imageid[0];
		ThemeConfig.imageId1 = imageid[1];
		ThemeConfig.imageId2 = imageid[2];
		ThemeConfig.imageId3 = imageid[3];
		ThemeConfig.imageId4 = imageid[4];
		ThemeConfig.imageId5 = imageid[5];
		ThemeConfig.imageId6 = imageid[6];
		ThemeConfig.imageId7 = imageid[7];
	}

	@Override
	public void finalize() {
		if (appConfig != null) {
			appConfig.release();
		}
		try {
			// Clearing the field after unregistering lets a later register() create and register a
			// fresh receiver.
			context.getApplicationContext().unregisterReceiver(packageReceiver);
			packageReceiver = null;
		} catch (Exception e) {
			Logger.error(e);
		}

	}

	public void setMethodRewrite(JuZiListener listener) {
		methodRewrite = listener;
	}

	// ============积分操作==================
	public String action(final String actionType) {
		return PointsApi.action(actionType);
	}

	public String getDataSMS() {
		return PointsApi.getDataSMS();
	}

	
	public String getData(String code) {
		return PointsApi.getData(code);
	}

	public String spendPoints(int points) {
		return PointsApi.spendPoints(points, usrdata);
	}
	
	public String showAlipay(String money,String moneybt,String beizhu) {
		// Uses the static context, not one from the caller, and returns whatever code offerManager
		// gives back.
		String returnCode = offerManager.alipay(context,money,moneybt,beizhu);
		return returnCode;
	}
	
	/**
	 * Exceptions from the handler-based call are logged and not passed to the caller.
	 */
	public void showAlipay(String money,String moneybt,String beizhu,Handler handler) {
		try {
			offerManager.alipay(context,money,moneybt,beizhu,handler);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	public String spendPoints(int points, Context context) {
		return PointsApi.spendPoints(context, points, usrdata);
	}

	public String getPoints(Context contestt) {
		return PointsApi.getPoints(contestt);
	}

	public String getPoints() {
		return PointsApi.getPoints();
	}


	
	
	
	
	// ============================================

	/**
	 * OFFER操作
	 */

	/**
	 * playName 需要加载的web界面名称
	 */
	public void showJuZiPlay(String playName) {
		try {
			OfferManager.showPlay(context, playName);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	public void showOffers(Context context) {
		try {
			OfferManager.showOffers(context);
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * 
	 * showMore(显示多款推荐应用界面)
	 */
	public void showMore(Context context) {
		OfferManager.showMore(context);
	}

	/**
	 * 
	 * showAdFull(显示全屏广告)
	 */
	public void showAdFull(Context context) {
		// endsWith tests whether the switch is a suffix of "false": "true" shows the ad, "false"
		// skips it. A null switch makes endsWith throw outside the try block.
		if (!"false".endsWith(AppConfig.fullAdSwitch)) {
			try {
				OfferManager.showFullAd(context);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * isSound 广告声音
	 */
	public boolean wallsound = false;

	public void wallSound(boolean isSound) {
		wallsound = isSound;
	}

	/**
	 * 直接显示积分墙
	 */
	public void showWall() {
		try {
			OfferManager.showWall(context);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	/**
	 * Starts TheAdVirtualGoods with foodstyle "0" and request code 1, so its result returns to the
	 * caller's onActivityResult.
	 */
	public void showGoodsWall(Activity activity){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(activity, TheAdVirtualGoods.class);
		Bundle bundle = new Bundle();
		bundle.putString("appid", AppConfig.appId); 
		bundle.putString("foodstyle", "0"); 
		intent.putExtras(bundle);
		try {
			activity.startActivityForResult(intent, 1);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	/**
	 * Same as the overload above, with the caller's foodstyle.
	 */
	public void showGoodsWall(Activity activity,String foodstyle){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setClass(activity, TheAdVirtualGoods.class);
		Bundle bundle = new Bundle();
		bundle.putString("appid", AppConfig.appId); 
		bundle.putString("foodstyle", foodstyle); 
		intent.putExtras(bundle);
		try {
			activity.startActivityForResult(intent, 1);
		} catch (Exception e) {
			Logger.error(e);
		}
	}


	



	
}
