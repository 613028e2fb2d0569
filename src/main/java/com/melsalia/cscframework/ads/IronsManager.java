/*
 * Stores the BaseActivity given to its constructor in a private field.
 */
package com.melsalia.cscframework.ads;

import com.melsalia.cscframework.BaseActivity;

public class IronsManager {
	private BaseActivity mActivity;

	public IronsManager(BaseActivity activity) {
		mActivity = activity;
	}
}
