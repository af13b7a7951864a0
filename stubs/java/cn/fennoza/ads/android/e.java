/*
 * Stand-in for the FennoZa network's interstitial (an ad service, not rebuilt here): a() loads an ad
 * for the ad space (see g.check) and answers on the main thread; b() shows it as a plain dialog
 * whose tap is a click and closes it.
 */
package cn.fennoza.ads.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class e {
    private final Context context;
    private final String adSpaceId;
    private f listener;

    public e(Context context, String adSpaceId) {
        this.context = context;
        this.adSpaceId = adSpaceId;
    }

    public void a(f listener) {
        this.listener = listener;
    }

    public void a() {
        final j error = g.check(adSpaceId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (error == null) {
                    listener.onReceiveAd(e.this);
                } else {
                    listener.onFailedToReceiveAd(e.this, error);
                }
            }
        });
    }

    public void b() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        TextView ad = new TextView(context);
        ad.setText(g.adText());
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(240, 200, 40));
        ad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClickAd();
                dialog.dismiss();
            }
        });
        dialog.setContentView(ad);
        dialog.show();
    }
}
