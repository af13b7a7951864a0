/*
 * Stand-in for the ad SDK's ad answer (outside code that can't be had here): the served ad markup.
 */
package com.inmobi.androidsdk.impl;

public class AdResponse {
    public final String content;

    public AdResponse(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "AdResponse[" + content + "]";
    }
}
