// Stand-in for the UPAds SDK (an ad service), which no registry serves.
package com.up.ads.util.thread;

import android.os.Handler;
import android.os.Looper;

import com.up.ads.base.task.RunnableTask;

public class ThreadUtil {

    // Runs the task on the main thread.
    public static void post(RunnableTask task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
