/*
 * Holds app-wide settings as mutable static fields: app names, update and share URLs, per-network
 * ad identifiers, and flags recording which ad SDKs have been initialised.
 */
package com.melsalia.cscframework;

/**
 * 应用配置常用项
 */
public class AppConfig {
	public static String APP_NAME = "";
	public static String APP_SHORT_NAME = "";
	public static String APP_UPDATE_CHECK_URL = "";
	public static String APP_USER_SHARE_URL = "";

	/**
	 * UPAdsManager.init sets isInitUpads, and loadAd initialises that SDK only while the flag is
	 * still false.
	 */
	public static boolean isInitAdmob = false;
	public static boolean isInitUpads = false;
	public static boolean isInitFb = false;
	public static boolean isInitIs = false;
	public static boolean isInitMints = false;

	public static String AD_FB_PLACEMENT_ID = "";

	public static String AD_MINTS_APPID = "";
	public static String AD_MINTS_VIDEO_UNIT_ID = "";
	public static String AD_MINTS_APPKEY = "";

	public static String AD_ADMOB_APPID = "";
	public static String AD_ADMOB_UNIT_ID = "";

	public static String AD_IS_VIDEO_UNIT_ID = "DefaultRewardedVideo";
	public static String AD_IS_APPKEY = "";

	public static String AD_UPADS_APPKEY = "";

	/**
	 * Joins the name, a fixed sentence and the share URL; for example, the name Foo gives "Foo
	 * have fun. ... get reward. " followed directly by the URL.
	 */
	public static String getShareText() {
		return AppConfig.APP_NAME
				+ " have fun. What are you waiting for? Download it, input the refer code to get reward. "
				+ AppConfig.APP_USER_SHARE_URL;
	}

}
