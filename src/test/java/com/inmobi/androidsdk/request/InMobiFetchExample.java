package com.inmobi.androidsdk.request;

import com.inmobi.androidsdk.impl.AdRequest;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AdFetchThread against a local ad server: prints what callback and listener heard. */
@RunWith(RobolectricTestRunner.class)
public class InMobiFetchExample {
    @Test
    public void run() throws Exception {
        StringBuilder posted = new StringBuilder();
        HttpServer server = AdFetchThreadTest.startServer(posted);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String[][] cases = {{"/banner", "false"}, {"/banner", "true"}, {"/err/100", "false"}, {"/err/800", "false"}};
        for (String[] c : cases) {
            AdFetchThread thread = new AdFetchThread(new AdClient(),
                    conn -> System.out.println("  listener: completed, " + conn.getURL()),
                    new AdRequest(Boolean.parseBoolean(c[1])), base + c[0], base + "/fallback",
                    new AdConfig("example-app", 1000),
                    (status, result) -> System.out.println("  callback: status " + status + ", " + result));
            System.out.println(c[0] + ", useFallbackUrl " + c[1]);
            thread.start();
            thread.join();
            System.out.println("  server got: " + posted);
            posted.setLength(0);
        }
        server.stop(0);
    }
}
