/*
 * Stand-in for the ad SDK's ad request (outside code that can't be had here): whether to use the
 * fallback URL.
 */
package com.inmobi.androidsdk.impl;

public class AdRequest {
    private final boolean useFallbackUrl;

    public AdRequest(boolean useFallbackUrl) {
        this.useFallbackUrl = useFallbackUrl;
    }

    public boolean useFallbackUrl() {
        return useFallbackUrl;
    }
}
