/*
 * Stand-in for the ad SDK's logger (outside code that can't be had here): writes to android.util.Log.
 */
package com.inmobi.commons.internal;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }
}
