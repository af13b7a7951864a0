package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.vpon.adon.android.c;
import com.vpon.adon.android.j;
import com.vpon.adon.android.k;

import java.lang.reflect.Method;
import java.util.HashMap;

public class VponCNAdapter extends AdsMogoAdapter implements c {

	private k adView;
	private Activity activity;
	public static final int versionCode = 103;
	public VponCNAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		super(adsMogoLayout, ration);
	}
	// registers this adapter type as loaded in the adapter factory
	static{
	    // Runs once, when the class loads; any reflection failure just skips registration.
	    L.v("Vpon Loaded","Version:" + versionCode);
	    try {
            Class factoryClass = Class.forName("com.adsmogo.adapters.AdsMogoAdapterFactory");
            Method method = factoryClass.getMethod("getLoadedMap", new Class[]{});
            HashMap map = (HashMap)method.invoke(factoryClass, new Object[]{});
            // The key 30 must match the type that sendResult passes to requestAdSuccess.
            map.put(30,true);
        } catch (Exception e) {}
	}
	@Override
	public void handle() {
		int width = 480;
		int height;
		AdsMogoLayout adsMoGoLayout = (AdsMogoLayout) adMogoLayoutReference.get();
		if (adsMoGoLayout != null) {
            activity = (Activity) adsMoGoLayout.activityReference.get();
            if (activity != null) {
            	startTimer();
            	try {
            		DisplayMetrics metrics = new DisplayMetrics();
            		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            		// Screens under 480 px get 320x48, screens from 480 to 719 px get 480x72, and
            		// wider screens get 720x108. Height is always 15% of width, for example 48/320
            		// = 0.15.
            		if (metrics.widthPixels < 480) {
            			width = 320;
            			height = 48;
            		} else if (metrics.widthPixels >=480 && metrics.widthPixels < 720) {
            			width = 480;
            			height = 72;
            		} else {
            			width = 720;
            			height = 108;
            		}
            		this.adView = new k(this.activity, width, height, (byte) 0);
            		this.adView.a(getRation().key, j.CN);
            		this.adView.a(this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
                            RelativeLayout.TRUE);
                    adsMoGoLayout.addView(this.adView, layoutParams);
                } catch (IllegalArgumentException e) {
                	sendResult(false, adView);
                }
            }
        }
	}
	private void sendResult(boolean result, ViewGroup adViewGroup) {
        shoutdownTimer();
        AdsMogoLayout adsMogoLayout = (AdsMogoLayout) this.adMogoLayoutReference
                .get();
        if (adsMogoLayout != null) {
            Activity activity = (Activity) adsMogoLayout.activityReference
                    .get();
            if (activity != null && !activity.isFinishing()) {
                if (this.adsMogoCoreListener != null) {
                    if (!result) {
                        this.adsMogoCoreListener.requestAdFail(adViewGroup);
                    } else {
                        this.adsMogoCoreListener.requestAdSuccess(adViewGroup,30);
                    }
                    // Clearing the listener means only the first result is reported, whether it
                    // comes from a callback or the timeout.
                    adsMogoCoreListener = null;
                }
            }
        }
    }
	@Override
	public Ration click() {
		return getRation();
	}

	@Override
	public void finish() {
		L.d("AdsMOGO SDK", "Vpon Finished");
		adsMogoCoreListener = null;
	}
	@Override
	public void onRecevieAd(k view) {
		view.a(null);
		// This is the activity saved in handle; sendResult checks the layout's activity again.
		if (!activity.isFinishing()) {
			L.d("AdsMOGO SDK", "Vpon success");
			sendResult(true, view);
		}
	}

	@Override
	public void onFailedToRecevieAd(k view) {
		view.a(null);
		if (!activity.isFinishing()) {
			L.d("AdsMOGO SDK", "Vpon failure");
			sendResult(false, view);
		}
	}
	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "vpon time out");
		sendResult(false, adView);
	}
}
