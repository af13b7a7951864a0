/*
 * Stand-in for the ad SDK's request listener (outside code that can't be had here), told when a
 * request has ended, with its connection.
 */
package com.inmobi.androidsdk.impl;

import java.net.HttpURLConnection;

public interface AdListener {
    void onRequestCompleted(HttpURLConnection connection);
}
