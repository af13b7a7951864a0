/* Stand-in for the ad-mediation SDK's log helper (outside code that can't be had here): hands on to android.util.Log. */
package com.adsmogo.util;

import android.util.Log;

public class L {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
