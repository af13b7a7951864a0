/*
 * Stand-in for the AirAD network's banner view (an ad service, not rebuilt here): a request
 * succeeds for an app id of 32 hex digits, shows a plain placeholder and answers on the main thread.
 */
package com.mt.airad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AirAD extends RelativeLayout {
    private static String appId;
    private a_2 listener;

    public AirAD(Context context) {
        super(context);
    }

    /** Sets the app id the requests carry. */
    public static void a(String id) {
        appId = id;
    }

    /** SDK start-up: a stand-in has nothing to start. */
    public static void a() {
    }

    /** Shuts the SDK down: later requests carry no app id. */
    public static void d() {
        appId = null;
    }

    /** Display options the adapter sets; the placeholder has none. */
    public void b() {
    }

    public void c() {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Requests an ad. */
    public void e() {
        final boolean ok = appId != null && appId.matches("[0-9a-f]{32}");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    TextView ad = new TextView(getContext());
                    ad.setText("AirAD ad");
                    ad.setTextColor(Color.WHITE);
                    ad.setBackgroundColor(Color.rgb(0, 110, 60));
                    addView(ad);
                    listener.onAdReceived(AirAD.this);
                } else {
                    listener.onAdFailed(AirAD.this);
                }
            }
        });
    }
}
