/* Stand-in for the MobWIN network's SDK settings (an ad service, not rebuilt here): the one shared instance holding the app id. */
package com.tencent.exmobwin.a;

import android.content.Context;

public class e {
    private static e instance;
    /** Whether a(Context, int[]) has set the SDK up. */
    public boolean a;
    public String appId;

    public static synchronized e a() {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    public void a(Context context, int[] clickTypes) {
        a = true;
    }

    public void a(String appId, String partnerId, String channel) {
        this.appId = appId;
    }
}
