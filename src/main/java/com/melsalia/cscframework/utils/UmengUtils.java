package com.melsalia.cscframework.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Umeng analytics: the event ids the ad managers send, and the activity lifecycle.
 */
public class UmengUtils {

	public static final String AD_VIDEO_ASK = "ad_video_ask";
	public static final String AD_VIDEO_CLICK = "ad_video_click";
	public static final String AD_VIDEO_SHOW = "ad_video_show";
	public static final String AD_VIDEO_OVER = "ad_video_over";

	// A page name, when given, is reported as a page of its own.
	public static void umengOnActivityResume(Context context, String pageName) {
		if (pageName != null) {
			MobclickAgent.onPageStart(pageName);
		}
		MobclickAgent.onResume(context);
	}

	public static void umengOnActivityPause(Context context, String pageName) {
		if (pageName != null) {
			MobclickAgent.onPageEnd(pageName);
		}
		MobclickAgent.onPause(context);
	}
}
