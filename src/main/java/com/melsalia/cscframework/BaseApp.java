/*
 * Stores the application in a static field at startup and puts the UPAds SDK into debuggable mode.
 */
package com.melsalia.cscframework;

import android.app.Application;

import androidx.multidex.MultiDexApplication;

import com.up.ads.UPAdsSdk;

public class BaseApp extends MultiDexApplication {

	public static Application mInstance = null;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		UPAdsSdk.setDebuggable(true);

	}

}
