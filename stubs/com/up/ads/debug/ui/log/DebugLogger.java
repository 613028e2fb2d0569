// Stand-in for the UPAds SDK (an ad service), which no registry serves: its debug logger writes
// to the Android log.
package com.up.ads.debug.ui.log;

import android.app.Activity;
import android.util.Log;

public class DebugLogger {

    private Activity activity;
    private boolean started;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        started = true;
    }

    public void print() {
        Log.d("DebugLogger", "attached to " + activity + ", started " + started);
    }
}
