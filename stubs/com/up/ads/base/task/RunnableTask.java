// Stand-in for the UPAds SDK (an ad service), which no registry serves.
package com.up.ads.base.task;

public class RunnableTask implements Runnable {

    private final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
