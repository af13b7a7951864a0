package com.inmobi.androidsdk.request;

import static com.inmobi.androidsdk.ErrorCode.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.inmobi.androidsdk.ErrorCode;
import com.inmobi.androidsdk.impl.AdRequest;
import com.inmobi.androidsdk.impl.AdResponse;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdFetchThreadTest {
    private final StringBuilder posted = new StringBuilder();
    private HttpServer server;
    private String base;

    /** 200 with the path; /err/CODE: 400 with CODE; /slow: after 2 s. */
    static HttpServer startServer(StringBuilder posted) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            posted.append(new String(ex.getRequestBody().readAllBytes()));
            String path = ex.getRequestURI().getPath();
            if (path.equals("/slow")) try { Thread.sleep(2000); } catch (InterruptedException e) { }
            boolean error = path.startsWith("/err/");
            byte[] body = (error ? path.substring(5) : path).getBytes();
            ex.sendResponseHeaders(error ? 400 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return server;
    }

    @Before
    public void setUp() throws Exception {
        server = startServer(posted);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    // {status, result}; the listener must have had the connection
    private Object[] fetch(String serving, boolean useFallback) throws Exception {
        Object[] heard = new Object[3];
        AdClient client = new AdClient();
        AdFetchThread thread = new AdFetchThread(client, c -> heard[2] = c, new AdRequest(useFallback),
                serving, base + "/fb", new AdConfig("app 1", 500), (s, r) -> { heard[0] = s; heard[1] = r; });
        thread.start();
        thread.join();
        assertSame(client.connection, heard[2]);
        return heard;
    }

    @Test
    public void fetchesFromServingOrFallbackUrl() throws Exception {
        Object[] heard = fetch(base + "/ad", false);
        assertEquals(0, heard[0]);
        assertEquals("/ad", ((AdResponse) heard[1]).content);
        assertEquals("appId=app+1", posted.toString());
        assertEquals("/fb", ((AdResponse) fetch(base + "/ad", true)[1]).content);
    }

    @Test
    public void serverErrorCodesMapToErrorCodes() throws Exception {
        String[] codes = {"100", "200", "300", "400", "500", "600", "700", "800", "oops"};
        ErrorCode[] expected = {NO_FILL, INTERNAL_ERROR, INVALID_REQUEST, INVALID_REQUEST, INVALID_REQUEST,
                INVALID_REQUEST, INVALID_REQUEST, INVALID_APP_ID, INTERNAL_ERROR};
        for (int i = 0; i < codes.length; i++) {
            Object[] heard = fetch(base + "/err/" + codes[i], false);
            assertEquals(1, heard[0]);
            assertEquals(codes[i], expected[i], heard[1]);
        }
    }

    @Test
    public void timeoutAndOtherIoErrors() throws Exception {
        assertEquals(AD_FETCH_TIMEOUT, fetch(base + "/slow", false)[1]);
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        assertEquals(NETWORK_ERROR, fetch("http://127.0.0.1:" + closed.getLocalPort() + "/ad", false)[1]);
    }
}
