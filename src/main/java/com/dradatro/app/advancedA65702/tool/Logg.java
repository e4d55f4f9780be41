/*
 * Writes info-level log lines under one fixed tag.
 */
package com.dradatro.app.advancedA65702.tool;

import android.util.Log;

public class Logg {
	private static final String TAG = "advancedA65702";

	public static void showlog(String msg) {
		Log.i(TAG, msg);
	}
}
