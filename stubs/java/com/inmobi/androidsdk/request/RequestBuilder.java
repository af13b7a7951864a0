/*
 * Stand-in for the ad SDK's request builder (outside code that can't be had here): the form
 * parameters of an ad request.
 */
package com.inmobi.androidsdk.request;

import com.inmobi.androidsdk.impl.AdRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class RequestBuilder {
    static String buildRequestParams(AdRequest request, AdConfig config) throws UnsupportedEncodingException {
        return "appId=" + URLEncoder.encode(config.appId, "UTF-8");
    }
}
