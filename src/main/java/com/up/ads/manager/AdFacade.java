/*
 * Static entry point that routes ad calls to one shared manager. The first init builds a
 * DefaultAdManager, loads a config into it and attaches a debug logger on a posted task,
 * optionally starting that logger. Every other method forwards to the manager or the logger once
 * init has created them, and otherwise does nothing or returns false. The playing flag becomes
 * true when the logger starts and false on close.
 */
package com.up.ads.manager;

import android.app.Activity;

import com.up.ads.base.task.RunnableTask;
import com.up.ads.wrapper.interstitial.UPInterstitialAdListener;
import com.up.ads.wrapper.interstitial.UPInterstitialLoadCallback;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;
import com.up.ads.debug.ui.log.DebugLogger;
import com.up.ads.util.thread.ThreadUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdFacade {
    /**
     * Set true on the first init call, so later calls skip building the manager and logger.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private static DebugLogger debugLogger;
    private static AdManager adManager;
    private static boolean playing;
    private static boolean testMode;

    // Only the first call creates the manager and the debug logger; later calls may still start the logger
    public static void init(final Activity activity, final boolean showDebug, boolean testMode) {
        if (!initialized.get()) {
            initialized.set(true);

            adManager = new DefaultAdManager(testMode);
            adManager.load(ConfigHolder.get(OrderType.OrderDoctorWork), null);
            debugLogger = new DebugLogger();
            // The logger is attached and started on the task posted through ThreadUtil, so playing
            // is set by that task rather than by init itself.
            ThreadUtil.post(new RunnableTask(new Runnable() {
                @Override
                public void run() {
                    debugLogger.attach(activity);
                    if (showDebug) {
                        debugLogger.start();
                        playing = true;
                    }
                }
            }));
        } else {
            // On repeat calls the logger stays attached to the first activity; only a true
            // showDebug starts it again.
            if (showDebug) {
                ThreadUtil.post(new RunnableTask(new Runnable() {
                    @Override
                    public void run() {
                        debugLogger.start();
                        playing = true;
                    }
                }));
            }
        }

        // Stored on every call, so isTestMode reports the latest init's flag, while the manager
        // keeps the flag it was built with.
        AdFacade.testMode = testMode;
        // Runs on each init call, repeats included.
        adManager.start();
    }

    public static void showAd(AdType adType, AdOptions adOptions) {
        if (adManager != null) {
            adManager.show(adType, adOptions);
        }
    }

    public static void close() {
        if (adManager != null) {
            adManager.close();
            // Only playing is reset; the debug logger is left as it is.
            playing = false;
        }
    }

    public static boolean isTestMode() {
        // Before init this reports false whatever flag is stored.
        if (adManager != null) {
            return testMode;
        } else {
            return false;
        }
    }

    public static boolean isPlaying() {
        if (adManager != null) {
            return playing;
        } else {
            return false;
        }
    }

    public static void printDebug() {
        if (debugLogger != null) {
            debugLogger.print();
        }
    }

    /**
     * Load and listener calls made before init are dropped, not queued.
     */
    public static void loadInterstitial(UPInterstitialLoadCallback callback) {
        if (adManager != null) {
            adManager.loadInterstitial(callback);
        }
    }

    public static void setInterstitialListener(UPInterstitialAdListener listener) {
        if (adManager != null) {
            adManager.setInterstitialListener(listener);
        }
    }

    public static void loadRewardVideo(UPRewardVideoLoadCallback callback) {
        if (adManager != null) {
            adManager.loadRewardVideo(callback);
        }
    }

    public static void setRewardVideoListener(UPRewardVideoAdListener listener) {
        if (adManager != null) {
            adManager.setRewardVideoListener(listener);
        }
    }

    public static void report(String type, String ecpm, String errorMsg) {
        if (adManager != null) {
            adManager.report(type, ecpm, errorMsg);
        }
    }
}
