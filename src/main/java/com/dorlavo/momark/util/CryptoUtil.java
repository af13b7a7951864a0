package com.dorlavo.momark.util;

import android.content.Context;

public final class CryptoUtil {
	/** Keeps the ad key that the requests send. */
	public static void setup(Context context, String key) {
		AdConstants.appKey = key;
	}
}
