/*
 * Drives UPAdsManager through the example game's JS handlers: preloading, showing with a ready
 * video and showing without one. Loads finish on the main looper, so a test idles it between a
 * load request and a show. Replies are read from ExampleJs.received in arrival order.
 */
package com.melsalia.cscframework.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.melsalia.cscframework.AppConfig;
import com.melsalia.cscframework.ExampleGameTest;
import com.melsalia.cscframework.example.ExampleActivity;
import com.melsalia.cscframework.example.ExampleJs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

/**
 * The rewarded video as the example game asks for it from JS.
 */
@RunWith(RobolectricTestRunner.class)
public class UPAdsManagerTest {

    private ExampleActivity activity;
    private ExampleJs js;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        js = new ExampleJs(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoadedVideoReportsItsDisplayAndAnswersState1ThenReloads() {
        // This callback is answered with {ad: upltv} when a video is displayed. That is why its
        // reply comes before the show's own state reply.
        js.call("onShowRewardedVideoAd", "v");
        // Loading marks the SDK as initialised at once, while the load itself waits for the
        // looper.
        js.call("perLoadRewardedVideoAd", "p");
        assertTrue(AppConfig.isInitUpads);
        idle();
        js.call("showRewardedVideoAd", "w");
        assertEquals(Arrays.asList("{\"responseId\":\"v\",\"responseData\":{\"ad\":\"upltv\"}}",
                "{\"responseId\":\"w\",\"responseData\":{\"state\":1}}"), js.received);
        // Idling lets the reload that followed the first show finish, so the show below also
        // answers state 1.
        idle();
        js.call("showRewardedVideoAd", "x");
        assertEquals("{\"responseId\":\"x\",\"responseData\":{\"state\":1}}", js.received.get(3));

        UPAdsManager ads = activity.getBridge().getUPAdsManager();
        ads.showDebugVideo();
        assertFalse(ShadowLog.getLogsForTag("DebugLogger").isEmpty());
        // getAndroid returns the ANDROID_ID just written to the secure settings.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", ads.getAndroid(activity));
    }

    @Test
    public void showWithNoReadyVideoAnswersState0AndReloads() {
        // The show comes before any idle, so no video is ready and the reply is state 0 with
        // isloaded 0.
        js.call("perLoadRewardedVideoAd", "p");
        js.call("showRewardedVideoAd", "w");
        assertEquals(Arrays.asList("{\"responseId\":\"w\",\"responseData\":{\"state\":0,\"isloaded\":0}}"),
                js.received);
        idle();
        // The show asked for a second load, and idling runs both posted loads, so two successes
        // are logged.
        int loads = Collections.frequency(ExampleGameTest.logged("UPAdsManager"), "onLoadSuccessed");
        assertEquals(2, loads);
    }
}
