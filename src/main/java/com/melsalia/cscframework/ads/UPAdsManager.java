/*
 * Loads and shows UPAds rewarded videos for one activity, reports the result to JS through a
 * stored bridge callback, and counts ask, show, click and reward events in analytics. loadAd
 * initialises the SDK on first use and fetches a video. showAd attaches a fresh listener, then
 * shows the video if it is ready or replies at once if it is not. loadAd must run before showAd,
 * which uses the instance that loadAd creates. setCallback must also run before showAd, because
 * both the close path and the not-ready path apply that callback. Each close or not-ready reply
 * starts loading the next video.
 */
package com.melsalia.cscframework.ads;

import android.content.Context;
import android.provider.Settings;

import com.melsalia.cscframework.AppConfig;
import com.melsalia.cscframework.BaseActivity;
import com.melsalia.cscframework.jsbridge.BridgeResponseCallback;
import com.melsalia.cscframework.jsbridge.JsResponseCallback;
import com.melsalia.cscframework.utils.LogUtil;
import com.melsalia.cscframework.utils.UmengUtils;
import com.umeng.analytics.MobclickAgent;
import com.up.ads.UPAdsSdk;
import com.up.ads.UPRewardVideoAd;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

import org.json.JSONObject;

public class UPAdsManager {
	private final String TAG = "UPAdsManager";
	private final String AD_SOURCE = "UPAds";
	private BaseActivity mActivity;
	private BridgeResponseCallback callback;
	UPRewardVideoAd mVideoAd;

	public UPAdsManager(BaseActivity activity) {
		mActivity = activity;
	}

	public static void init(Context context, String appKey) {
		UPAdsSdk.init(context, appKey);
		AppConfig.isInitUpads = true;
	}

	public String getAndroid(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public void loadAd() {
		LogUtil.d(TAG, "========loadAd======");

		// Skips init once the flag is set, so repeated loads only fetch videos.
		if (!AppConfig.isInitUpads) {
			init(mActivity, AppConfig.AD_UPADS_APPKEY);
		}

		createAndLoadRewardedAd();
	}

	private void createAndLoadRewardedAd() {
		mVideoAd = UPRewardVideoAd.getInstance(mActivity);
		// Load results are only logged; readiness is checked later by isReady in showAd.
		mVideoAd.load(new UPRewardVideoLoadCallback() {
			@Override
			public void onLoadFailed() {
				LogUtil.i(TAG, "onLoadFailed");
			}

			@Override
			public void onLoadSuccessed() {
				LogUtil.i(TAG, "onLoadSuccessed");
			}
		});
	}

	public void showDebugVideo() {
		UPRewardVideoAd.showVideoDebugActivity(mActivity);
	}

	public void showAd() {
		LogUtil.d(TAG, "========showAd======");
		// This object is sent only on the not-ready path, where it then carries state 0 and
		// isloaded 0.
		JSONObject appJSON = new JSONObject();
		try {
			appJSON.putOpt("state", 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		MobclickAgent.onEvent(mActivity, UmengUtils.AD_VIDEO_ASK, AD_SOURCE);

		// Each showAd replaces the listener, which resets the reward flag for this showing.
		mVideoAd.setUpVideoAdListener(new UPRewardVideoAdListener() {
			// Set by the reward event and read on close: a rewarded close reports state 1, and any
			// other close reports state 2.
			private boolean _isRewarded = false;

			@Override
			public void onVideoAdClicked() {
				LogUtil.i(TAG, "mVideoAd is clicked");
				MobclickAgent.onEvent(mActivity, UmengUtils.AD_VIDEO_CLICK, AD_SOURCE);
			}

			@Override
			public void onVideoAdClosed() {
				LogUtil.i(TAG, "mVideoAd is closed");
				JSONObject data = new JSONObject();
				try {
					if (_isRewarded == true) {
						data.putOpt("state", 1);
					} else {
						data.putOpt("state", 2);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				callback.apply(data);

				createAndLoadRewardedAd();
			}

			@Override
			public void onVideoAdDisplayed() {
				LogUtil.i(TAG, "mVideoAd is displayed");
				JSONObject appJSON = new JSONObject();
				try {
					appJSON.putOpt("ad", "upltv");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Tells JS through the bridge that playback started, tagged with ad upltv.
				mActivity.getBridge().onShowVideowcallback(appJSON);
				MobclickAgent.onEvent(mActivity, UmengUtils.AD_VIDEO_SHOW, AD_SOURCE);
			}

			@Override
			public void onVideoAdReward() {
				LogUtil.i(TAG, "mVideoAd onVideoAdReward");
				_isRewarded = true;
				MobclickAgent.onEvent(mActivity, UmengUtils.AD_VIDEO_OVER, AD_SOURCE);
			}

			@Override
			public void onVideoAdDontReward(String msg) {
				LogUtil.i(TAG, "mVideoAd is not rewarded: " + msg);
			}
		});

		if (mVideoAd.isReady()) {
			mVideoAd.show("video");
		} else {
			LogUtil.e(TAG, "[showAd] error: mVideoAd is not ready.");
			try {
				appJSON.putOpt("isloaded", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			callback.apply(appJSON);

			createAndLoadRewardedAd();
		}
	}

	public BridgeResponseCallback getCallback() {
		return callback;
	}

	public void setCallback(JsResponseCallback callback) {
		this.callback = callback;
	}
}
