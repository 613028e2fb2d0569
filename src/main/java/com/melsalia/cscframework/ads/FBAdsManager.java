package com.melsalia.cscframework.ads;

import com.melsalia.cscframework.BaseActivity;

public class FBAdsManager {
	private BaseActivity mWebView;

	public FBAdsManager(BaseActivity _mWebView) {
		mWebView = _mWebView;
	}
}
