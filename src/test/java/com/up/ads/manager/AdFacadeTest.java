/*
 * Checks AdFacade's static life cycle against DefaultAdManager. Calls made before init do nothing,
 * and init makes a manager and starts it. close stops the manager, and a later init starts it
 * again without loading its config a second time. Listener events and load results go into one
 * list so that their order can be asserted. Log lines are read per tag through
 * ExampleGameTest.logged.
 */
package com.up.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melsalia.cscframework.ExampleGameTest;
import com.up.ads.wrapper.video.UPRewardVideoAdListener;
import com.up.ads.wrapper.video.UPRewardVideoLoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdFacadeTest {

    /**
     * Shared by both callbacks, so one list records the order of show events and load results.
     */
    private final List<String> events = new ArrayList<>();

    private final UPRewardVideoLoadCallback loadCallback = new UPRewardVideoLoadCallback() {
        public void onLoadFailed() {
            events.add("failed");
        }

        public void onLoadSuccessed() {
            events.add("loaded");
        }
    };

    private final UPRewardVideoAdListener listener = new UPRewardVideoAdListener() {
        public void onVideoAdClicked() {
            events.add("clicked");
        }

        public void onVideoAdClosed() {
            events.add("closed");
        }

        public void onVideoAdDisplayed() {
            events.add("displayed");
        }

        public void onVideoAdReward() {
            events.add("reward");
        }

        public void onVideoAdDontReward(String msg) {
            events.add("no reward");
        }
    };

    /**
     * The show plays its events at once, but the load's success is posted to the main looper. That
     * is why "loaded" comes after "closed".
     */
    private void showAndLoad() {
        AdFacade.showAd(AdType.RewardVideo, new AdOptions("video"));
        AdFacade.loadRewardVideo(loadCallback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callsBeforeInitAreDroppedThenInitStartsOneManagerThatTheCallsReach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdFacade.setRewardVideoListener(listener);
        showAndLoad();
        AdFacade.report("video", "1.5", "none");
        AdFacade.printDebug();
        AdFacade.close();
        // Before init no call reached a manager: no events, no config or report line, and no debug
        // print.
        assertTrue(events.isEmpty());
        assertFalse(AdFacade.isPlaying());
        assertFalse(AdFacade.isTestMode());
        assertTrue(ExampleGameTest.logged("DefaultAdManager").isEmpty());
        assertTrue(ExampleGameTest.logged("DebugLogger").isEmpty());

        // init loads the OrderDoctorWork config, seen as the first DefaultAdManager line.
        AdFacade.init(activity, true, true);
        assertTrue(AdFacade.isTestMode());
        assertFalse(AdFacade.isPlaying());
        // Set again, because the call made before init was dropped.
        AdFacade.setRewardVideoListener(listener);
        showAndLoad();
        assertTrue(AdFacade.isPlaying());
        assertEquals(Arrays.asList("displayed", "reward", "closed", "loaded"), events);
        AdFacade.report("video", "1.5", "none");
        AdFacade.printDebug();
        // report logs "report <type> ecpm <ecpm> <error>", so "video", "1.5" and "none" give the
        // second line.
        assertEquals(Arrays.asList("config OrderDoctorWork loaded", "report video ecpm 1.5 none"),
                ExampleGameTest.logged("DefaultAdManager"));
        // printDebug writes a line only now that init has set up the logger.
        assertEquals(1, ExampleGameTest.logged("DebugLogger").size());

        AdFacade.close();
        // close stops the manager, so isPlaying turns false and the show below plays nothing.
        assertFalse(AdFacade.isPlaying());
        events.clear();
        AdFacade.showAd(AdType.RewardVideo, new AdOptions("video"));
        assertTrue(events.isEmpty());

        // A later init starts the same manager again, with its listener, and loads no config.
        AdFacade.init(activity, false, false);
        // isTestMode follows the latest init call.
        assertFalse(AdFacade.isTestMode());
        AdFacade.showAd(AdType.RewardVideo, new AdOptions("video"));
        assertEquals(Arrays.asList("displayed", "reward", "closed"), events);
        assertEquals(1, Collections.frequency(ExampleGameTest.logged("DefaultAdManager"), "config OrderDoctorWork loaded"));
    }
}
