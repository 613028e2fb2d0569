// Stand-in for the UPAds SDK (an ad service), which no registry serves.
package com.up.ads.wrapper.video;

public interface UPRewardVideoLoadCallback {
    void onLoadFailed();

    void onLoadSuccessed();
}
