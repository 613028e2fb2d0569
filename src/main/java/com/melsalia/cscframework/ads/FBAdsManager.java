/*
 * Keeps a reference to the BaseActivity it is built with, in a private field.
 */
package com.melsalia.cscframework.ads;

import com.melsalia.cscframework.BaseActivity;

public class FBAdsManager {
	private BaseActivity mActivity;

	public FBAdsManager(BaseActivity activity) {
		mActivity = activity;
	}
}
