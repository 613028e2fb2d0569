package com.melsalia.cscframework.ads;

import com.melsalia.cscframework.BaseActivity;

public class AdmobManager {
	private BaseActivity mWebView;

	public AdmobManager(BaseActivity _mWebView) {
		mWebView = _mWebView;
	}
}
