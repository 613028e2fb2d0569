package com.melsalia.cscframework;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.mediationsdk.IronSource;
import com.melsalia.cscframework.jsbridge.CscJSBridge;
import com.melsalia.cscframework.utils.UmengUtils;
import com.up.ads.UPAdsSdk;

import org.egret.egretnativeandroid.EgretNativeAndroid;

/**
 * Subclasses must assign nativeAndroid before constructing the bridge, because the CscJSBridge
 * constructor calls getNativeAndroid() straight away. Both fields stay null until a subclass sets
 * them.
 */
public class BaseActivity extends Activity implements BaseActivityInterface {

	protected CscJSBridge bridge;
	protected EgretNativeAndroid nativeAndroid;

	public BaseActivity() {
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Pause and resume are forwarded to analytics, UPAds and IronSource. Subclasses that override
	 * these must call super, or the SDKs lose lifecycle events. Resume and stop also reach JS as the
	 * bridge's onShow and onHide events.
	 */
	protected void onPause() {
		super.onPause();
		UmengUtils.umengOnActivityPause(this, null);
		UPAdsSdk.onApplicationPause();
		IronSource.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UmengUtils.umengOnActivityResume(this, null);
		UPAdsSdk.onApplicationResume();
		IronSource.onResume(this);
		bridge.onViewResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		bridge.onViewStop();
	}

	public void hideLoadingView() {
		// 子类需要实现具体逻辑用来隐藏等待框
	}

	public CscJSBridge getBridge() {
		return bridge;
	}

	public EgretNativeAndroid getNativeAndroid() {
		return nativeAndroid;
	}
}
