/*
 * Stand-in for the ad-mediation SDK's banner layout (outside code that can't be had here): a plain
 * RelativeLayout showing a placeholder banner, holding the members the adapters and AdManager use.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsmogo.controller.AdsMogoCore;

import java.lang.ref.WeakReference;

public class AdsMogoLayout extends RelativeLayout {
    /** The mediation config's ad type: 1 a banner, 128 a full-screen (interstitial) ad. */
    public static class ConfigCenter {
        private int adType;

        public ConfigCenter(int adType) {
            this.adType = adType;
        }

        public int getAdType() {
            return adType;
        }
    }

    public final WeakReference<Activity> activityReference;
    public final ConfigCenter configCenter;
    public final String appKey;
    /** The core that hears this layout's adapters. */
    public final AdsMogoCore adsMogoCore = new AdsMogoCore();

    public AdsMogoLayout(Activity activity, String appKey, boolean isManualRefresh) {
        this(activity, appKey, 1);
    }

    public AdsMogoLayout(Activity activity, String appKey, int adType) {
        super(activity);
        this.activityReference = new WeakReference<Activity>(activity);
        this.configCenter = new ConfigCenter(adType);
        this.appKey = appKey;
        TextView placeholder = new TextView(activity);
        placeholder.setText("AD");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(40, 60, 140));
        placeholder.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
