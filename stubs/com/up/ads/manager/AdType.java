// Stand-in for the UPAds SDK (an ad service), which no registry serves.
package com.up.ads.manager;

public enum AdType {
    RewardVideo
}
