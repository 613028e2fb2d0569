package com.melsalia.cscframework;

/**
 * Marks the activities that host the Egret runtime and the JS bridge.
 */
public interface BaseActivityInterface {
}
