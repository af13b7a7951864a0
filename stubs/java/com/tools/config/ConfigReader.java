/*
 * Stand-in for the online-parameters service (outside code that can't be had here): a parameter's
 * value is the local setting under its key in the "ConfigReader" preferences, "" when unset.
 */
package com.tools.config;

import android.content.Context;

public final class ConfigReader {
    public static String read(Context context, String key) {
        return context.getSharedPreferences("ConfigReader", Context.MODE_PRIVATE).getString(key, "");
    }
}
