// Stand-in for the UPAds SDK (an ad service), which no registry serves: one rewarded video a
// context, loaded, listened to, shown and debugged through AdFacade. It is ready from a
// successful load until its show.
package com.up.ads;

import android.content.Context;

import com.up.ads.manager.AdFacade;
import com.up.ads.manager.AdOptions;
import com.up.ads.manager.AdType;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

public class UPRewardVideoAd {

    private static UPRewardVideoAd instance;

    private final Context context;
    private boolean ready;

    private UPRewardVideoAd(Context context) {
        this.context = context;
    }

    public static UPRewardVideoAd getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new UPRewardVideoAd(context);
        }
        return instance;
    }

    public void load(final UPRewardVideoLoadCallback callback) {
        AdFacade.loadRewardVideo(new UPRewardVideoLoadCallback() {
            @Override
            public void onLoadFailed() {
                callback.onLoadFailed();
            }

            @Override
            public void onLoadSuccessed() {
                ready = true;
                callback.onLoadSuccessed();
            }
        });
    }

    public void setUpVideoAdListener(UPRewardVideoAdListener listener) {
        AdFacade.setRewardVideoListener(listener);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String placement) {
        ready = false;
        AdFacade.showAd(AdType.RewardVideo, new AdOptions(placement));
    }

    public static void showVideoDebugActivity(Context context) {
        AdFacade.printDebug();
    }
}
