package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.AdViewListener;
import com.dorlavo.momark.view.view.AdView;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class MomarkAdapter extends AdsMogoAdapter implements AdViewListener {

	private AdView adView;
	private Activity activity;
	public static final int versionCode = 1000;
	public MomarkAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		super(adsMogoLayout, ration);
	}
	// registers this adapter type as loaded in the adapter factory
	static{
	    // Runs once, when the class loads; any reflection failure just skips registration.
	    L.v("momark Loaded","Version:" + versionCode);
	    try {
            Class factoryClass = Class.forName("com.adsmogo.adapters.AdsMogoAdapterFactory");
            Method method = factoryClass.getMethod("getLoadedMap", new Class[]{});
            HashMap map = (HashMap)method.invoke(factoryClass, new Object[]{});
            // The key 69 must match the type that sendResult passes to requestAdSuccess.
            map.put(69,true);
        } catch (Exception e) {}
	}
	@Override
	public void handle() {
		AdsMogoLayout adsMoGoLayout = (AdsMogoLayout) adMogoLayoutReference.get();
		if (adsMoGoLayout != null) {
            activity = (Activity) adsMoGoLayout.activityReference.get();
            if (activity != null) {
				try {
					// Requests a 30000 ms timeout. If that overload throws, the default timer is
					// used instead.
					startTimer(30000);
				} catch (Exception e) {
					L.e("AdsMOGO SDK", "startTimer(time) err "+e);
					startTimer();
				}
				try {
		               // The key must be JSON with "appid" and "devid". If either is missing,
		               // getString throws and the catch below reports failure.
		               JSONObject mKey = new JSONObject(this.getRation().key);
	                   String appid = mKey.getString("appid");
	                   String devid = mKey.getString("devid");
	                  	// Empty ids also fail. adView is still null at this point, so failure is
	                  	// reported with no view.
	                  	if ( TextUtils.isEmpty(devid) || TextUtils.isEmpty(appid)) {
	                  		L.e("AdsMOGO SDK", "Momark key is null");
	            			sendResult(false, adView);
	            			return;
	            		}
	                  	// These are static fields, so the ids apply to every AdView; they are set
	                  	// before the view is created.
	                  	AdConstants.appid = appid;
	                  	AdConstants.devid = devid;
	                  	adView = new AdView(activity,"mogo");
	                  	adView.setListener(this);
				}catch (Exception e) {
					sendResult(false, adView);
					L.e("AdsMOGO SDK", "Momark request err:"+e);
					return;
				}
                    
                    // Both failure paths return first, so a view is only added after setup
                    // succeeded.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
                            RelativeLayout.TRUE);
                    adsMoGoLayout.addView(adView, layoutParams);
                    L.i("AdsMOGO SDK", "adViewRequest");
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
                        this.adsMogoCoreListener.requestAdSuccess(adViewGroup,69);
                    }
                    adsMogoCoreListener = null;
                }
            }
        }
    }
	@Override
	public Ration click() {
		return getRation();
	}

	/**
	 * Drops the listener and the view, so a callback or timeout that comes after finish reports
	 * nothing.
	 */
	@Override
	public void finish() {
		adsMogoCoreListener = null;
		if (adView != null) {
			adView = null;
		}
	}
	@Override
	public void requestTimeOut() {
		// The base timeout handling runs before failure is reported.
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "Momark time out");
		sendResult(false, adView);
	}
	@Override
	public void onAdViewSwitchedAd(AdView adview) {
		L.d("AdsMOGO SDK", "Momark Succeed");
		sendResult(true, adView);
	}
	@Override
	public void onConnectFailed(AdView adview) {
		L.d("AdsMOGO SDK", "Momark Failed");
		sendResult(false, adView);
	}
	
	
}
