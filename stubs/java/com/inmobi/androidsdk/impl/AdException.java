/*
 * Stand-in for the ad SDK's server error (outside code that can't be had here), carrying the
 * server's error code.
 */
package com.inmobi.androidsdk.impl;

public class AdException extends Exception {
    private final int code;

    public AdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
