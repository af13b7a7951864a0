/*
 * Stand-in for the MobWIN network's banner view (an ad service, not rebuilt here): setting the
 * listener requests an ad, which succeeds once the SDK is set up with an app id of digits; it
 * shows a plain placeholder and answers on the main thread.
 */
package com.tencent.exmobwin.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.exmobwin.a.e;

public class TAdView extends RelativeLayout {
    public TAdView(Context context) {
        super(context);
    }

    public void a(final a_2 listener) {
        e sdk = e.a();
        final boolean ok = sdk.a && sdk.appId != null && sdk.appId.matches("\\d+");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!ok) {
                    listener.onReceiveFailed(10);
                    return;
                }
                TextView ad = new TextView(getContext());
                ad.setText("MobWIN ad");
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(Color.rgb(0, 90, 170));
                addView(ad);
                listener.onReceiveAd();
            }
        });
    }
}
