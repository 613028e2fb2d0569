package com.melsalia.cscframework.ads;

import com.melsalia.cscframework.BaseActivity;

public class IronsManager {
	private BaseActivity mWebView;

	public IronsManager(BaseActivity _mWebView) {
		mWebView = _mWebView;
	}
}
