/*
 * Stand-in for the ad SDK's result callback (outside code that can't be had here): status 0 with
 * an AdResponse, status 1 with an ErrorCode.
 */
package com.inmobi.androidsdk.request;

public interface AdCallback {
    void onResult(int status, Object result);
}
