/*
 * Stand-in for the ad SDK's settings (outside code that can't be had here): the app id sent with
 * each request and the connect and read timeout.
 */
package com.inmobi.androidsdk.request;

public class AdConfig {
    final String appId;
    final int timeoutMillis;

    public AdConfig(String appId, int timeoutMillis) {
        this.appId = appId;
        this.timeoutMillis = timeoutMillis;
    }
}
