/* Stand-in for the FennoZa network's SDK settings (an ad service, not rebuilt here): the app id and test mode that requests carry. */
package cn.fennoza.ads.android;

import android.content.Context;

public class g {
    static String appId;
    static boolean testMode;

    public static void a(Context context, String id) {
        appId = id;
    }

    public static void a(boolean test) {
        testMode = test;
    }

    /** Banner refresh interval in seconds: a stand-in banner does not refresh. */
    public static void b(int seconds) {
    }

    /** The error a request for the ad space gets, or null when it is served: app ids are 16 hex digits, ad spaces digits. */
    static j check(String adSpaceId) {
        if (appId == null || !appId.matches("[0-9a-f]{16}")) {
            return j.INVALID_APP_ID;
        }
        return adSpaceId != null && adSpaceId.matches("\\d+") ? null : j.INVALID_AD_SPACE_ID;
    }

    static String adText() {
        return testMode ? "FennoZa test ad" : "FennoZa ad";
    }
}
