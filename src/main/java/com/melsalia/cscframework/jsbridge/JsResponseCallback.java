/*
 * Wraps one value as a reply object {responseId: callbackId, responseData: value} and passes it to
 * the bridge's queueMessage. JS can then match the reply to the request that carried that id.
 */
package com.melsalia.cscframework.jsbridge;

import com.melsalia.cscframework.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a value back to JS as the response to the message that carried callbackId.
 */
public class JsResponseCallback implements BridgeResponseCallback {

    private final String TAG = "JsResponseCallback";

    private CscJSBridge bridge;
    private String callbackId;

    public JsResponseCallback(CscJSBridge bridge, String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    @Override
    public void apply(Object value) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            // put throws for a non-finite number; the exception is only logged, and the message is
            // still queued without responseData.
            message.put("responseData", value);
        } catch (JSONException e) {
            LogUtil.e(TAG, e.toString());
        }
        bridge.queueMessage(message);
    }
}
