/*
 * Holds handlers that the bridge finds by name in the class given to CscJSBridge. Each handler
 * takes the activity, the message's data object and a callback bound to the message's callbackId.
 * Some answer at once. Others store the callback on the bridge or on UPAdsManager, to be answered
 * later by a lifecycle, activity-result or ad event.
 */
package com.melsalia.cscframework.example;

import com.melsalia.cscframework.AppConfig;
import com.melsalia.cscframework.BaseActivity;
import com.melsalia.cscframework.ads.UPAdsManager;
import com.melsalia.cscframework.jsbridge.JsResponseCallback;
import com.melsalia.cscframework.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A game's handlers: JS calls each of these public static methods by its name.
 */
public class ExampleJsApi {

	// The bridge's refusals. A message without handlerName or data comes with no activity and no
	// callback.
	public static void callError(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		LogUtil.e("ExampleJsApi", "callError: " + data);
		if (callback != null) {
			// The refusal itself, such as {msg: "failed_function not exist"}, is sent back as
			// responseData.
			callback.apply(data);
		}
	}

	public static void getAppInfo(BaseActivity activity, JSONObject data, JsResponseCallback callback)
			throws JSONException {
		// The values are read at call time, so a changed name or share URL shows up in the next
		// reply.
		callback.apply(new JSONObject().put("name", AppConfig.APP_NAME).put("shareText", AppConfig.getShareText()));
	}

	public static void onShow(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		// The stored callback is answered with "confirm " each time the activity returns, until
		// offShow clears it.
		activity.getBridge().setOnShowCallback(callback);
	}

	public static void onHide(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		// The stored callback is answered with "confirm " each time the activity leaves, until
		// offHide clears it.
		activity.getBridge().setOnHideCallback(callback);
	}

	public static void offShow(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		activity.getBridge().clearOnShowCallback();
	}

	public static void offHide(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		activity.getBridge().clearOnHideCallback();
	}

	public static void setCallbackResult(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		// The stored callback is answered by the next activity result only.
		activity.getBridge().setOnActivityResultCallback(callback);
	}

	public static void perLoadRewardedVideoAd(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		activity.getBridge().getUPAdsManager().loadAd();
	}

	public static void showRewardedVideoAd(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		UPAdsManager ads = activity.getBridge().getUPAdsManager();
		// The callback is set before showAd because a show with no ready video answers
		// synchronously with state 0.
		ads.setCallback(callback);
		ads.showAd();
	}

	public static void onShowRewardedVideoAd(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		// Answered with {ad: upltv} each time a rewarded video is displayed.
		activity.getBridge().setOnShowVideowcallback(callback);
	}

	// Not on the bridge's public list: the bridge refuses it.
	public static void getAndroidId(BaseActivity activity, JSONObject data, JsResponseCallback callback) {
		callback.apply(activity.getBridge().getUPAdsManager().getAndroid(activity));
	}
}
