package com.melsalia.cscframework.ads;

import com.melsalia.cscframework.BaseActivity;

public class MintsManager {
	private BaseActivity mWebView;

	public MintsManager(BaseActivity _mWebView) {
		mWebView = _mWebView;
	}
}
