// Stand-in for the UPAds SDK (an ad service), which no registry serves: a config is named by its
// order type.
package com.up.ads.manager;

public class ConfigHolder {

    public static String get(OrderType orderType) {
        return orderType.name();
    }
}
