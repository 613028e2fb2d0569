package com.melsalia.cscframework.example;

import com.melsalia.cscframework.BaseActivity;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's JS side, played through the engine: it calls native handlers by name, and keeps and
 * prints each message that JS receives.
 */
public class ExampleJs {

	public final List<String> received = new ArrayList<>();
	private final EgretNativeAndroid nativeAndroid;

	public ExampleJs(BaseActivity activity) {
		nativeAndroid = activity.getNativeAndroid();
		nativeAndroid.setExternalInterface("sendToJS", new INativePlayer.INativeInterface() {
			public void callback(String message) {
				System.out.println("JS received: " + message);
				received.add(message);
			}
		});
	}

	public void call(String handlerName, String callbackId) {
		send("{\"handlerName\":\"" + handlerName + "\",\"data\":{},\"callbackId\":\"" + callbackId + "\"}");
	}

	public void send(String message) {
		System.out.println("JS sends: " + message);
		nativeAndroid.callExternalInterface("sendToNative", message);
	}
}
