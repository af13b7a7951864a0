package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.mt.airad.AirAD;

import java.lang.reflect.Method;
import java.util.HashMap;

public class AirAdAdapter extends AdsMogoAdapter{
	AirAD adView;
	Activity activity;
	public static final int versionCode = 102;
	public AirAdAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		super(adsMogoLayout, ration);
	}
	// registers this adapter type as loaded in the adapter factory
	static{
	    // Runs once, when the class loads. Reflection keeps this class loadable without the
	    // factory, and any failure just skips registration.
	    L.v("AirAD Loaded","Version:" + versionCode);
	    try {
            Class factoryClass = Class.forName("com.adsmogo.adapters.AdsMogoAdapterFactory");
            Method method = factoryClass.getMethod("getLoadedMap", new Class[]{});
            HashMap map = (HashMap)method.invoke(factoryClass, new Object[]{});
            // The key 32 must match the type that sendResult passes to requestAdSuccess.
            map.put(32,true);
        } catch (Exception e) {}
	}
	@Override
	public void handle() {
		// The timer starts before the layout and activity checks, so it runs even when either has
		// been collected.
		startTimer();
		AdsMogoLayout adsMoGoLayout = (AdsMogoLayout) adMogoLayoutReference.get();
        if (adsMoGoLayout != null) {
            activity = (Activity) adsMoGoLayout.activityReference.get();
            if (activity != null) {
            	try {
            		// 128 is the interstitial ad type, which is not served here
            		if(adsMoGoLayout.configCenter.getAdType() != 128){
	            		AirAD.a(getRation().key);
	            		adView = new AirAD(activity);
	            		AirAD.a();
	            		adView.c();
	            		adView.b();
	                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
	                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
								RelativeLayout.TRUE);
	                    adsMoGoLayout.addView(adView, layoutParams);
	                    adView.a(getListener());
	                    adView.e();
            		}
				} catch (Exception e) {
					// adView is still null if construction never happened.
					sendResult(false, adView);
				}
			}
		}
	}
	/**
	 * Clearing the listener makes sure at most one result is reported. Any later call, including
	 * after finish, does nothing.
	 */
	final void sendResult(boolean result, ViewGroup adViewGroup) {
        shoutdownTimer();
        AdsMogoLayout adsMogoLayout = (AdsMogoLayout) this.adMogoLayoutReference.get();
        if (adsMogoLayout != null) {
        	Activity activity = (Activity) adsMogoLayout.activityReference.get();
            if (activity != null && !activity.isFinishing()) {
                if (this.adsMogoCoreListener != null) {
                	if (!result) {
                		this.adsMogoCoreListener.requestAdFail(adViewGroup);
                	} else {
                		this.adsMogoCoreListener.requestAdSuccess(adViewGroup,32);
                	}
                	adsMogoCoreListener = null;
                }
            }
        }
    }
	/**
	 * Each call returns a new listener bound to this adapter.
	 */
	public com.mt.airad.a_2 getListener(){
		return new AirAdListener(this);
	}
	@Override
    public Ration click() {
        return getRation();
    }

    @Override
    public void finish() {
    	AirAD.d();
        this.adsMogoCoreListener = null;
        L.d("AdsMOGO SDK", "AirAD finish");
    }
    @Override
    public void requestTimeOut() {
        L.e("AdsMOGO SDK", "AirAd Time out");
        sendResult(false, adView);
    }
 
}
