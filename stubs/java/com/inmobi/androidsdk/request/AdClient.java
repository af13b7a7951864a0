/*
 * Stand-in for the ad SDK's HTTP client (outside code that can't be had here): posts the request
 * parameters to the serving URL and reads the answer. A 200 answer's body is the ad; any other
 * answer's body is the server's error code, thrown as an AdException.
 */
package com.inmobi.androidsdk.request;

import com.inmobi.androidsdk.impl.AdException;
import com.inmobi.androidsdk.impl.AdRequest;
import com.inmobi.androidsdk.impl.AdResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AdClient {
    HttpURLConnection connection;

    HttpURLConnection openConnection(String url, AdRequest request, AdConfig config) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(config.timeoutMillis);
        conn.setReadTimeout(config.timeoutMillis);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        return conn;
    }

    void setRequestParams(String params) throws IOException {
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
    }

    AdResponse readResponse() throws IOException, AdException {
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return new AdResponse(read(connection.getInputStream()));
        }
        String code = read(connection.getErrorStream()).trim();
        throw new AdException("Ad server error " + code, Integer.parseInt(code));
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    void handleResult(int status, Object result, AdCallback callback) {
        callback.onResult(status, result);
    }
}
