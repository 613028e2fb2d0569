// Stand-in for the Egret native runtime (an engine), which no registry serves: one table of
// interfaces by name, so that a game's JS side can be played by registering "sendToJS" and
// calling "sendToNative".
package org.egret.egretnativeandroid;

import android.content.Context;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;

public class EgretNativeAndroid {

    private final HashMap<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();

    public EgretNativeAndroid(Context context) {
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        INativePlayer.INativeInterface callback = interfaces.get(name);
        if (callback != null) {
            callback.callback(message);
        }
    }
}
