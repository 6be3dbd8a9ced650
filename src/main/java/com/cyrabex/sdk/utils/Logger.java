/*
 * Writes messages to the Android log under the tag "QF". Each method does so only while
 * debugEnabled is true, as it is initially.
 */
package com.cyrabex.sdk.utils;

import android.util.Log;

public final class Logger {
	static String tag = "QF";
	static Boolean debugEnabled = Boolean.valueOf(true);

	/**
	 * Logs only e.toString(), without the stack trace.
	 */
	public static void logException(Exception e) {
		if (debugEnabled.booleanValue())
			Log.e(tag, e.toString());
	}

	public static void logInfo(String message) {
		if (debugEnabled.booleanValue())
			Log.i(tag, message);
	}

	public static void logError(String message) {
		if (debugEnabled.booleanValue())
			Log.e(tag, message);
	}

	public static void logDebug(String message) {
		if (debugEnabled.booleanValue())
			Log.d(tag, message);
	}
}
