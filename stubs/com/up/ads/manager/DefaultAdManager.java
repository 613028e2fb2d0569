// Stand-in for the UPAds SDK (an ad service), which no registry serves: the plain ad service behind
// AdFacade. A reward-video load succeeds on the main thread; a show plays displayed, reward and
// closed to the listener that was set, from start until close. It serves test ads only, whatever
// the test mode; no network, no timers, no other ad types played.
package com.up.ads.manager;

import android.util.Log;

import com.up.ads.base.task.RunnableTask;
import com.up.ads.util.thread.ThreadUtil;
import com.up.ads.wrapper.interstitial.UPInterstitialAdListener;
import com.up.ads.wrapper.interstitial.UPInterstitialLoadCallback;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

public class DefaultAdManager implements AdManager {

    private static final String TAG = "DefaultAdManager";

    private boolean started;
    private UPRewardVideoAdListener rewardVideoListener;

    public DefaultAdManager(boolean testMode) {
    }

    @Override
    public void load(String config, Runnable onLoaded) {
        Log.i(TAG, "config " + config + " loaded");
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void show(AdType adType, AdOptions adOptions) {
        if (started && rewardVideoListener != null) {
            rewardVideoListener.onVideoAdDisplayed();
            rewardVideoListener.onVideoAdReward();
            rewardVideoListener.onVideoAdClosed();
        }
    }

    @Override
    public void close() {
        started = false;
    }

    @Override
    public void loadInterstitial(UPInterstitialLoadCallback callback) {
    }

    @Override
    public void setInterstitialListener(UPInterstitialAdListener listener) {
    }

    @Override
    public void loadRewardVideo(final UPRewardVideoLoadCallback callback) {
        ThreadUtil.post(new RunnableTask(new Runnable() {
            @Override
            public void run() {
                callback.onLoadSuccessed();
            }
        }));
    }

    @Override
    public void setRewardVideoListener(UPRewardVideoAdListener listener) {
        rewardVideoListener = listener;
    }

    @Override
    public void report(String type, String ecpm, String errorMsg) {
        Log.i(TAG, "report " + type + " ecpm " + ecpm + " " + errorMsg);
    }
}
