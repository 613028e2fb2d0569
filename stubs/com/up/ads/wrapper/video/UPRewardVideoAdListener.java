// Stand-in for the UPAds SDK (an ad service), which no registry serves.
package com.up.ads.wrapper.video;

public interface UPRewardVideoAdListener {
    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdDisplayed();

    void onVideoAdReward();

    void onVideoAdDontReward(String msg);
}
