/*
 * Logs a warning under the PullToRefresh tag that names a deprecated attribute and its
 * replacement.
 */
package com.handmark.pulltorefresh.library.internal;

import android.util.Log;

public class PullToRefreshLogger {
	static final String TAG = "PullToRefresh";
	
	public static void warnDeprecation(String depreacted, String replacement) {
		Log.w(TAG, "You're using the deprecated " + depreacted + " attr, please switch over to " + replacement);
	}
	
}
