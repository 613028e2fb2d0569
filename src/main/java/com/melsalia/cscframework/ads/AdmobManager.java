/*
 * Holds the BaseActivity passed to its constructor in a private field.
 */
package com.melsalia.cscframework.ads;

import com.melsalia.cscframework.BaseActivity;

public class AdmobManager {
	private BaseActivity mActivity;

	public AdmobManager(BaseActivity activity) {
		mActivity = activity;
	}
}
