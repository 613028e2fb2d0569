package com.melsalia.cscframework.jsbridge;

/**
 * Answers one request, or reports one event, with a JSONObject or a plain value.
 */
public interface BridgeResponseCallback {
    void apply(Object value);
}
