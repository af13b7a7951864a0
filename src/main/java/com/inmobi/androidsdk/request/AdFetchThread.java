/*
 * Fetches one ad on a background thread: it picks the serving or fallback URL, builds request
 * parameters from the request and config, opens a connection through the shared AdClient and reads
 * the response. On success the response goes to client.handleResult with status 0. On failure an
 * ErrorCode goes there with status 1, chosen from the exception type. In every case the listener
 * is told the request completed and receives the connection the client holds.
 */
package com.inmobi.androidsdk.request;

import android.util.Log;

import com.inmobi.androidsdk.ErrorCode;
import com.inmobi.androidsdk.impl.AdException;
import com.inmobi.androidsdk.impl.AdListener;
import com.inmobi.androidsdk.impl.AdRequest;
import com.inmobi.androidsdk.impl.AdResponse;
import com.inmobi.commons.internal.Logger;

import java.io.IOException;
import java.net.SocketTimeoutException;

final class AdFetchThread extends Thread {
    /**
     * Shared with the caller; run stores the opened connection on it and reports every result
     * through it.
     */
    final AdClient client;

    private final AdListener listener;
    private final AdRequest request;
    private final AdCallback callback;
    private final String servingUrl, fallbackUrl;
    private final AdConfig config;

    AdFetchThread(final AdClient client, final AdListener listener, final AdRequest request,
            final String servingUrl, final String fallbackUrl, final AdConfig config, AdCallback callback) {
        this.client = client;
        this.listener = listener;
        this.request = request;
        this.servingUrl = servingUrl;
        this.fallbackUrl = fallbackUrl;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
        	String url = servingUrl;
        	// The fallback URL replaces the serving URL only when the request asks for it.
        	if (request.useFallbackUrl()) {
        		url = fallbackUrl;
        	}
            Logger.log("InMobiAndroidSDK_3.6.2", "Ad Serving URL: " + url );	
			final String requestParams = RequestBuilder.buildRequestParams(request, config);
            Log.d("InMobiAndroidSDK_3.6.2", requestParams);

			// The connection is stored on the client, so the finally block can hand it to the
			// listener.
			client.connection = client.openConnection(url, request, config);
			client.setRequestParams(requestParams);
			final AdResponse response = client.readResponse();

			// status 0: success
			client.handleResult(0, response, callback);
			
        } catch (final AdException ae) {
            Logger.log("InMobiAndroidSDK_3.6.2", "Exception retrieving ad ", ae);
            // Maps the exception's code to an ErrorCode: 100 gives no fill, 200 internal error,
            // 300 to 700 invalid request and 800 invalid app id. Any other code matches no case,
            // so handleResult is not called for it.
            final int errorCode = ae.getCode();
            // status 1: failure
            switch (errorCode) {
                case 100:
                	client.handleResult(1,  ErrorCode.NO_FILL, callback);
                    break;
                case 200:
                	client.handleResult(1,  ErrorCode.INTERNAL_ERROR, callback);
                    break;
                case 300:
                	client.handleResult(1,  ErrorCode.INVALID_REQUEST, callback);
                    break;
                case 400:
                	client.handleResult(1,  ErrorCode.INVALID_REQUEST, callback);
                    break;
                case 500:
                	client.handleResult(1,  ErrorCode.INVALID_REQUEST, callback);
                    break;
                case 600:
                	client.handleResult(1,  ErrorCode.INVALID_REQUEST, callback);
                    break;
                case 700:
                	client.handleResult(1,  ErrorCode.INVALID_REQUEST, callback);
                    break;
                case 800:
                	client.handleResult(1,  ErrorCode.INVALID_APP_ID, callback);
                    break;
            }
        } catch (final IOException ie) {
            Logger.log("InMobiAndroidSDK_3.6.2", "Exception retrieving ad ", ie);
            // A timeout is told apart from other I/O failures, so callers see AD_FETCH_TIMEOUT
            // rather than NETWORK_ERROR.
            if (ie instanceof SocketTimeoutException) {
            	client.handleResult(1,  ErrorCode.AD_FETCH_TIMEOUT, callback);
            } else {
            	client.handleResult(1,  ErrorCode.NETWORK_ERROR, callback);
            }
        } catch (final Exception e) {
            // Any other failure is reported as an internal error
            Logger.log("InMobiAndroidSDK_3.6.2", "Exception retrieving ad ", e);
            client.handleResult(1,  ErrorCode.INTERNAL_ERROR, callback);
        } finally {
   			// Runs after success and after every failure. If openConnection threw, the listener
   			// gets whatever value client.connection held before this run.
   			listener.onRequestCompleted(client.connection);
        }
    }
}
