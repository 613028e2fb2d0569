// Stand-in for the UPAds SDK (an ad service), which no registry serves: init starts AdFacade with
// the activity it is given, showing the debug logger when debugging is on; pause and resume are
// logged.
package com.up.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.up.ads.manager.AdFacade;

public class UPAdsSdk {

    private static final String TAG = "UPAdsSdk";

    private static boolean debuggable;

    public static void init(Context context, String appKey) {
        AdFacade.init((Activity) context, debuggable, false);
    }

    public static void setDebuggable(boolean debuggable) {
        UPAdsSdk.debuggable = debuggable;
    }

    public static void onApplicationPause() {
        Log.i(TAG, "onApplicationPause");
    }

    public static void onApplicationResume() {
        Log.i(TAG, "onApplicationResume");
    }
}
