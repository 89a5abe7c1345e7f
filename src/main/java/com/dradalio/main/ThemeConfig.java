package com.dradalio.main;

/**
 * Colours and images of the SDK screens. The app may set them (AppConnect.setImageId); an image resource of 0
 * means the image bundled with the SDK (adimage/*.png, see ImageAsset).
 */
public class ThemeConfig {
	public static int imageId0;
	public static int imageId1;
	public static int imageId2;
	public static int imageId3;
	public static int imageId4;
	public static int imageId5;
	public static int imageId6;
	public static int imageId7;

	public static int goodsIconRes = 0;
	public static int buyImageRes = 0;
	public static int buysImageRes = 0;
	public static int myBuyImageRes = 0;
	public static int myBuysImageRes = 0;

	public static int backgroundColor = -1118482;
	public static int textColor = -1;
	public static int buttonStrokeColor = -803742;
	public static int buttonTextColor = -1;
}
