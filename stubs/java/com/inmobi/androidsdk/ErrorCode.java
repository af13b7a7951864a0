/*
 * Stand-in for the ad SDK's error codes (outside code that can't be had here).
 */
package com.inmobi.androidsdk;

public enum ErrorCode {
    NO_FILL, INTERNAL_ERROR, INVALID_REQUEST, INVALID_APP_ID, AD_FETCH_TIMEOUT, NETWORK_ERROR
}
