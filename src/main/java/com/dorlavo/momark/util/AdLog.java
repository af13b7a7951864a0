package com.dorlavo.momark.util;

import android.util.Log;

/** The SDK's log: the calls without a message name the method that called them. */
public final class AdLog {
	private static String caller() {
		StackTraceElement e = new Throwable().getStackTrace()[2];
		return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
	}

	public static void print() {
		Log.i(AdConstants.logTag, caller());
	}

	public static void print(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void trace() {
		Log.v(AdConstants.logTag, caller());
	}

	public static void debug() {
		Log.d(AdConstants.logTag, caller());
	}

	public static void error(String msg, Throwable t) {
		Log.e(AdConstants.logTag, msg, t);
	}
}
