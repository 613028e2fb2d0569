/*
 * Keeps the BaseActivity handed to its constructor in a private field.
 */
package com.melsalia.cscframework.ads;

import com.melsalia.cscframework.BaseActivity;

public class MintsManager {
	private BaseActivity mActivity;

	public MintsManager(BaseActivity activity) {
		mActivity = activity;
	}
}
