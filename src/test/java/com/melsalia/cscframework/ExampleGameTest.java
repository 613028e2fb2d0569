/*
 * Runs the example game under Robolectric and plays its JS side. Each test sends JSON messages to
 * the engine interface "sendToNative" and reads the replies ExampleJs collects from "sendToJS". It
 * also reads the log lines per tag. Startup goes through the full activity lifecycle, so
 * ExampleActivity has built its engine and bridge before any message is sent. AppConfig fields are
 * static and some tests set them, so a test that reads them sets them first. logged is public
 * static so the ad tests reuse it.
 */
package com.melsalia.cscframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsalia.cscframework.example.ExampleActivity;
import com.melsalia.cscframework.example.ExampleJs;
import com.melsalia.cscframework.jsbridge.CscJSBridge;
import com.up.ads.manager.AdFacade;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The example game on Robolectric, its JS side played through the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameTest {

    private ActivityController<ExampleActivity> controller;
    private ExampleActivity activity;
    private ExampleJs js;

    @Before
    public void startGame() {
        // setup() runs create through resume, so onCreate has already made nativeAndroid and the
        // bridge.
        controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        activity = controller.get();
        js = new ExampleJs(activity);
        // Startup output would otherwise sit at the front of each tag's list and shift the indexes
        // the tests check.
        ShadowLog.clear();
    }

    /**
     * Returns just the message texts logged under one tag, in the order they were logged.
     */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartRecordsTheInstanceAndSwitchesUPAdsDebuggingOn() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.mInstance);
        // loadAd posts its load to the main looper, so the looper is idled before AdFacade is
        // checked.
        activity.getBridge().getUPAdsManager().loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdFacade.isPlaying());
    }

    @Test
    public void pauseAndResumeReachUPAdsAndIronSource() {
        controller.pause().resume();
        // pause().resume() calls onPause and then onResume, so each SDK must log the pause first.
        assertEquals(Arrays.asList("onApplicationPause", "onApplicationResume"), logged("UPAdsSdk"));
        List<String> ironSource = logged("LevelPlaySDK: API");
        // The IronSource lines are checked only by their ending, so any text before the method
        // name does not matter.
        assertTrue(ironSource.get(0).endsWith("onPause()"));
        assertTrue(ironSource.get(1).endsWith("onResume()"));
    }

    @Test
    public void bridgeSetupHooksTheEngineAndMakesTheAdManagers() {
        CscJSBridge bridge = activity.getBridge();
        assertNotNull(bridge.getAdmobManager());
        assertNotNull(bridge.getFBAdsManager());
        assertNotNull(bridge.getUPAdsManager());
        assertNotNull(bridge.getIronsManager());
        assertNotNull(bridge.getMintsManager());
        // "@onJSError" and "@egretGameStarted" are logged with their message. "@onError" is logged
        // with its message when that message parses as JSON, and a failure line is logged
        // otherwise. The non-JSON "lost" therefore gives "onError message failed to analyze". The
        // "@onState" failure line starts with a space.
        activity.getNativeAndroid().callExternalInterface("@onJSError", "boom");
        activity.getNativeAndroid().callExternalInterface("@onError", "{\"error\":\"lost\"}");
        activity.getNativeAndroid().callExternalInterface("@onError", "lost");
        activity.getNativeAndroid().callExternalInterface("@onState", "stopped");
        activity.getNativeAndroid().callExternalInterface("@egretGameStarted", "go");
        assertEquals(Arrays.asList("[onJSError]: boom", "[onError]: {\"error\":\"lost\"}",
                "onError message failed to analyze", " onState message failed to analyze",
                "[egretGameStarted]: go"), logged("CscJSBridge"));
    }

    @Test
    public void aJsCallIsAnsweredThroughSendToJSWithItsCallbackId() throws Exception {
        AppConfig.APP_NAME = "Example";
        js.call("getAppInfo", "1");
        // The reply arrives synchronously, so it is already at index 0 when call returns.
        JSONObject message = new JSONObject(js.received.get(0));
        assertEquals("1", message.getString("responseId"));
        assertEquals("Example", message.getJSONObject("responseData").getString("name"));
        // Before init the bridge warns and still sends.
        assertEquals(Arrays.asList("Js bridge is not init"), logged("CscJSBridge"));
    }

    @Test
    public void unknownHandlersAndMessagesWithoutHandlerNameOrDataReachCallError() {
        // The unknown name gets a reply through callError. The two messages that lack handlerName
        // or data reach callError with a null callback, so they send nothing but still log. The
        // result is one reply and three identical error lines.
        js.call("noSuchHandler", "1");
        js.send("{\"handlerName\":\"getAppInfo\",\"callbackId\":\"2\"}");
        js.send("{\"data\":{},\"callbackId\":\"3\"}");
        assertEquals(Arrays.asList("{\"responseId\":\"1\",\"responseData\":{\"msg\":\"failed_function not exist\"}}"),
                js.received);
        assertEquals(3, logged("ExampleJsApi").size());
        for (String error : logged("ExampleJsApi")) {
            assertEquals("callError: {\"msg\":\"failed_function not exist\"}", error);
        }
    }

    @Test
    public void aHandlerOutsideThePublicListIsDenied() {
        // getAndroidId exists in ExampleJsApi but is not on the bridge's public list. The handler
        // never runs and the reply is "failed_access denied".
        js.call("getAndroidId", "1");
        assertEquals(Arrays.asList("{\"responseId\":\"1\",\"responseData\":{\"msg\":\"failed_access denied\"}}"),
                js.received);
    }

    @Test
    public void malformedJsonIsOnlyLogged() {
        // The truncated JSON fails to parse before any handler lookup. Nothing is sent and
        // callError is not reached. The bridge logs the exception's text as its first line.
        js.send("{\"handlerName\":");
        assertTrue(js.received.isEmpty());
        assertTrue(logged("ExampleJsApi").isEmpty());
        assertTrue(logged("CscJSBridge").get(0).startsWith("org.json.JSONException"));
    }

    @Test
    public void onShowAndOnHideFollowTheActivityUntilCleared() {
        // Both callbacks stay registered and answer "confirm " on every cycle. The order h, then s
        // shows that hide fires on the way out and show on the way back.
        js.call("onShow", "s");
        js.call("onHide", "h");
        controller.pause().stop().restart().resume();
        assertEquals(Arrays.asList("{\"responseId\":\"h\",\"responseData\":\"confirm \"}",
                "{\"responseId\":\"s\",\"responseData\":\"confirm \"}"), js.received);
        js.call("offShow", "x");
        js.call("offHide", "y");
        // After offShow and offHide the same cycle adds nothing, so the count stays at two.
        controller.pause().stop().restart().resume();
        assertEquals(2, js.received.size());
    }

    @Test
    public void theActivityResultCallbackFiresOnce() throws Exception {
        js.call("setCallbackResult", "r");
        // Only the first result reaches JS, and only the object under "data" is sent, giving
        // {score: 3}. The second result finds no callback.
        activity.getBridge().onActivityResult(new JSONObject("{\"data\":{\"score\":3}}"));
        activity.getBridge().onActivityResult(new JSONObject("{\"data\":{\"score\":4}}"));
        assertEquals(Arrays.asList("{\"responseId\":\"r\",\"responseData\":{\"score\":3}}"), js.received);
    }

    @Test
    public void theShareTextIsBuiltFromTheCurrentNameAndShareUrl() throws Exception {
        // getShareText combines the current name and share URL at call time. Only its start and
        // end are checked.
        AppConfig.APP_NAME = "Example";
        AppConfig.APP_USER_SHARE_URL = "https://example.com/share";
        js.call("getAppInfo", "1");
        String shareText = new JSONObject(js.received.get(0)).getJSONObject("responseData").getString("shareText");
        assertTrue(shareText.startsWith("Example have fun."));
        assertTrue(shareText.endsWith(" https://example.com/share"));
    }
}
