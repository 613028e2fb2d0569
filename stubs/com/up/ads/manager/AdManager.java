// Stand-in for the UPAds SDK (an ad service), which no registry serves.
package com.up.ads.manager;

import com.up.ads.wrapper.interstitial.UPInterstitialAdListener;
import com.up.ads.wrapper.interstitial.UPInterstitialLoadCallback;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

/**
 * Declares the calls an ad service takes: config load, start and close, shows by type and options,
 * ad loads, listeners and reports.
 */
public interface AdManager {
    void load(String config, Runnable onLoaded);

    void start();

    void show(AdType adType, AdOptions adOptions);

    void close();

    void loadInterstitial(UPInterstitialLoadCallback callback);

    void setInterstitialListener(UPInterstitialAdListener listener);

    void loadRewardVideo(UPRewardVideoLoadCallback callback);

    void setRewardVideoListener(UPRewardVideoAdListener listener);

    void report(String type, String ecpm, String errorMsg);
}
