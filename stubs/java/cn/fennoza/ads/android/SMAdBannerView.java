/*
 * Stand-in for the FennoZa network's banner view (an ad service, not rebuilt here): setting the
 * listener requests an ad for the ad space (see g.check), shows a plain placeholder whose tap is a
 * click, and answers on the main thread.
 */
package cn.fennoza.ads.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SMAdBannerView extends RelativeLayout {
    private final String adSpaceId;

    public SMAdBannerView(Context context, String adSpaceId) {
        super(context);
        this.adSpaceId = adSpaceId;
    }

    public void a(final d listener) {
        final j error = g.check(adSpaceId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (error != null) {
                    listener.onFailedToReceiveAd(SMAdBannerView.this, error);
                    return;
                }
                TextView ad = new TextView(getContext());
                ad.setText(g.adText());
                ad.setTextColor(Color.BLACK);
                ad.setBackgroundColor(Color.rgb(240, 200, 40));
                ad.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onClickedAd();
                    }
                });
                addView(ad);
                listener.onReceivedAd(SMAdBannerView.this);
            }
        });
    }
}
