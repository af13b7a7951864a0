/*
 * Stand-in for the Vpon network's banner view (an ad service, not rebuilt here): sized as asked; a
 * missing licence key is an IllegalArgumentException, a request succeeds for a key of 32 hex digits,
 * shows a plain placeholder and answers on the main thread.
 */
package com.vpon.adon.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class k extends RelativeLayout {
    private final int width;
    private final int height;
    private c listener;

    public k(Context context, int width, int height, byte adType) {
        super(context);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void a(c listener) {
        this.listener = listener;
    }

    /** Requests an ad for the licence key on the platform. */
    public void a(String key, j platform) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("licence key is empty");
        }
        final boolean ok = key.matches("[0-9a-f]{32}");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    TextView ad = new TextView(getContext());
                    ad.setText("Vpon ad");
                    ad.setTextColor(Color.WHITE);
                    ad.setBackgroundColor(Color.rgb(150, 40, 40));
                    addView(ad);
                    listener.onRecevieAd(k.this);
                } else {
                    listener.onFailedToRecevieAd(k.this);
                }
            }
        });
    }
}
