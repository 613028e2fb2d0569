// Stand-in for the UPAds SDK (an ad service), which no registry serves.
package com.up.ads.manager;

public class AdOptions {

    public final String placement;

    public AdOptions(String placement) {
        this.placement = placement;
    }
}
