package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.fennoza.ads.android.SMAdBannerView;
import cn.fennoza.ads.android.d;
import cn.fennoza.ads.android.e;
import cn.fennoza.ads.android.f;
import cn.fennoza.ads.android.g;
import cn.fennoza.ads.android.j;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class FennoZaAdapter extends AdsMogoAdapter implements d,
		f {
	private SMAdBannerView adView;
	private Activity activity;
	public static final int versionCode = 105;
	/**
	 * This adapter's interstitial, made with its own activity and AdSpaceID on its first
	 * interstitial request.
	 */
	private e sMAdInterstitial = null;
	private String AppID = null;
	private String AdSpaceID = null;
	public FennoZaAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		super(adsMogoLayout, ration);
	}
	// registers this adapter type as loaded in the adapter factory
	static {
		// Runs once, when the class loads; any reflection failure just skips registration.
		L.v("FennoZa Loaded", "Version:" + versionCode);
		try {
			Class factoryClass = Class.forName("com.adsmogo.adapters.AdsMogoAdapterFactory");
			Method method = factoryClass.getMethod("getLoadedMap", new Class[] {});
			HashMap map = (HashMap) method.invoke(factoryClass, new Object[] {});
			// The key 26 must match the type that sendResult passes to requestAdSuccess.
			map.put(26, true);
		} catch (Exception e) {
		}
	}
	@Override
	public void handle() {
		
		AdsMogoLayout adsMoGoLayout = (AdsMogoLayout) adMogoLayoutReference.get();
		if (adsMoGoLayout != null) {
			activity = (Activity) adsMoGoLayout.activityReference.get();
			if (activity != null) {
				startTimer();
				try {
				   // The key must be JSON with "AppID" and "AdSpaceID". A missing field reports
				   // failure with no view before either ad path runs.
				   JSONObject mKey = new JSONObject(this.getRation().key);
                   AppID = mKey.getString("AppID");
                   AdSpaceID = mKey.getString("AdSpaceID");
                   
                }catch (Exception e) {
                   L.e("AdsMOGO SDK", "fennoZa get key err:"+e);
                   sendResult(false, null);
                   return;
                }
				// 128 is the interstitial ad type
				if (adsMoGoLayout.configCenter.getAdType() == 128) {
					try {
						// Test mode and initialisation are applied only when the
						// interstitial is first created.
						if (sMAdInterstitial == null) {
							g.a(getRation().testmodel);
							g.a(activity, AppID);
							sMAdInterstitial = new e(activity,
									AdSpaceID);
						}
						// The listener is set again on each request.
						sMAdInterstitial.a(this);
						sMAdInterstitial.a();
					} catch (Exception e) {
						L.e("AdsMOGO SDK", "fennoZa interstitial err :"+e);
						sendResult(false, null);
					}

				} else {
					try {
						g.b(30);
						// 第一步：初始化SDK
						g.a(activity, AppID);
						g.a(getRation().testmodel);
						// 第二步：banner
						adView = new SMAdBannerView(activity, AdSpaceID);
						adView.a(this);
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
								RelativeLayout.TRUE);
						adsMoGoLayout.addView(adView, layoutParams);
					} catch (Exception e) {
						L.e("AdsMOGO SDK", "fennoZa err :"+e);
						e.printStackTrace();
						// adView may still be null if construction failed.
						sendResult(false, adView);
					}
				}

			}
		}
	}

	private void sendResult(boolean result, ViewGroup adViewGroup) {
		shoutdownTimer();
		AdsMogoLayout adsMogoLayout = (AdsMogoLayout) this.adMogoLayoutReference.get();
		if (adsMogoLayout != null) {
			Activity activity = (Activity) adsMogoLayout.activityReference.get();
			if (activity != null && !activity.isFinishing()) {
				if (this.adsMogoCoreListener != null) {
					if (!result) {
						this.adsMogoCoreListener.requestAdFail(adViewGroup);
					} else {
						this.adsMogoCoreListener.requestAdSuccess(adViewGroup,26);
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

	@Override
	public void finish() {
		adView = null;
		L.d("AdsMOGO SDK", "FennoZa Finished");
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "FennoZa time out");
		sendResult(false, adView);
	}

	/**
	 * 广告请求成功
	 */
	@Override
	public void onReceivedAd(SMAdBannerView view) {
		L.d("AdsMOGO SDK", "fennoZa banner Succeed");
		// Reports the callback's view rather than the stored field.
		sendResult(true, view);
	}

	/**
	 * 广告请求失败
	 */
	@Override
	public void onFailedToReceiveAd(SMAdBannerView view, j errorCode) {
		L.e("AdsMOGO SDK", "fennoZa Failed SMRequestErrorCode:" + errorCode);
		sendResult(false, view);
	}

	@Override
	public void onAppResumeFromAd(SMAdBannerView view) {
	}

	@Override
	public void onAppSuspendForAd(SMAdBannerView view) {
	}

	@Override
	public void onClosedAdExpand(SMAdBannerView view) {
	}

	@Override
	public void onExpandedAd(SMAdBannerView view) {
	}

	@Override
	public void onAttachedToScreen(SMAdBannerView view, j errorCode) {
	}

	@Override
	public void onLeaveApplication(SMAdBannerView view) {
	}

	@Override
	public void onClickedAd() {
	}

	@Override
	public void onDetachedFromScreen(SMAdBannerView view) {
	}

	@Override
	public void onReceiveAd(e interstitial) {
		// A null interstitial reports nothing, so the timer decides the outcome.
		if (interstitial != null) {
			interstitial.b();
			L.v("AdsMOGO SDK", "fennoZa interstitial Succeed");
			// Interstitial results always carry a null view.
			sendResult(true, null);
		}

	}

	@Override
	public void onFailedToReceiveAd(e interstitial, j errorCode) {
		L.e("AdsMOGO SDK", "fennoZa interstitial Failed SMRequestErrorCode:" + errorCode);
		sendResult(false, null);
	}

	@Override
	public void onAttachedToScreen(e interstitial) {
	}

	@Override
	public void onDetachedFromScreen(e interstitial) {
	}

	@Override
	public void onLeaveApplication(e interstitial) {
	}

	/**
	 * Only interstitial clicks are counted here; the banner onClickedAd does nothing. The core may
	 * already have been collected.
	 */
	@Override
	public void onClickAd() {
		AdsMogoCore core = adsMogoCoreReference
				.get();
		if(core !=null){
			core.countClick(getRation());
		}
	}
}
