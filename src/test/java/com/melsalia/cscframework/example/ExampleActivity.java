package com.melsalia.cscframework.example;

import android.os.Bundle;

import com.melsalia.cscframework.BaseActivity;
import com.melsalia.cscframework.jsbridge.CscJSBridge;

import org.egret.egretnativeandroid.EgretNativeAndroid;

/**
 * A game's activity: it starts the engine, then the bridge that hooks it.
 */
public class ExampleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nativeAndroid = new EgretNativeAndroid(this);
		bridge = new CscJSBridge(this, ExampleJsApi.class);
	}
}
