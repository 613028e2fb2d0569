// Stand-in for the Egret native runtime (an engine), which no registry serves.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    interface INativeInterface {
        void callback(String message);
    }
}
