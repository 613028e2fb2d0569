package com.melsalia.cscframework.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class SysInfoUtils {

	// Whether the app is a debuggable build.
	public static boolean isInDebug(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
