package com.inmobi.androidsdk.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.inmobi.androidsdk.ErrorCode;
import com.inmobi.androidsdk.impl.AdRequest;
import com.inmobi.androidsdk.impl.AdResponse;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdFetchThreadTest {
    private HttpServer server;
    private String posted;

    /** Answers 200 with the path, or for /err/CODE a 400 with CODE; /slow answers after 2 s. */
    static HttpServer startServer(StringBuilder log) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            log.append(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath();
            if (path.equals("/slow")) {
                try { Thread.sleep(2000); } catch (InterruptedException e) { }
            }
            boolean error = path.startsWith("/err/");
            byte[] body = (error ? path.substring(5) : path).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(error ? 400 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    @Before
    public void start() throws Exception {
        server = startServer(new StringBuilder());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs one fetch; returns {status, result}, having checked the listener got the connection. */
    private Object[] fetch(String serving, String fallback, boolean useFallback) throws Exception {
        Object[] heard = new Object[3];
        AdClient client = new AdClient();
        AdFetchThread thread = new AdFetchThread(client, c -> heard[2] = c, new AdRequest(useFallback),
                serving, fallback, new AdConfig("app 1", 500), (s, r) -> { heard[0] = s; heard[1] = r; });
        thread.start();
        thread.join();
        assertSame(client.connection, heard[2]);
        assertEquals(client.connection.getURL().toString(), useFallback ? fallback : serving);
        return heard;
    }

    @Test
    public void fetchesFromServingOrFallbackUrl() throws Exception {
        StringBuilder log = new StringBuilder();
        server.stop(0);
        server = startServer(log);
        Object[] heard = fetch(url("/ad"), url("/fb"), false);
        assertEquals(0, heard[0]);
        assertEquals("/ad", ((AdResponse) heard[1]).content);
        assertEquals("appId=app+1", log.toString());
        assertEquals("/fb", ((AdResponse) fetch(url("/ad"), url("/fb"), true)[1]).content);
    }

    @Test
    public void serverErrorCodesMapToErrorCodes() throws Exception {
        String[] codes = {"100", "200", "300", "400", "500", "600", "700", "800", "oops"};
        ErrorCode[] expected = {ErrorCode.NO_FILL, ErrorCode.INTERNAL_ERROR, ErrorCode.INVALID_REQUEST,
                ErrorCode.INVALID_REQUEST, ErrorCode.INVALID_REQUEST, ErrorCode.INVALID_REQUEST,
                ErrorCode.INVALID_REQUEST, ErrorCode.INVALID_APP_ID, ErrorCode.INTERNAL_ERROR};
        for (int i = 0; i < codes.length; i++) {
            Object[] heard = fetch(url("/err/" + codes[i]), url("/ad"), false);
            assertEquals(codes[i], 1, heard[0]);
            assertEquals(codes[i], expected[i], heard[1]);
        }
    }

    @Test
    public void timeoutAndOtherIoErrors() throws Exception {
        assertEquals(ErrorCode.AD_FETCH_TIMEOUT, fetch(url("/slow"), url("/ad"), false)[1]);
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        Object[] heard = fetch("http://127.0.0.1:" + closedPort + "/ad", url("/ad"), false);
        assertEquals(1, heard[0]);
        assertEquals(ErrorCode.NETWORK_ERROR, heard[1]);
    }
}
