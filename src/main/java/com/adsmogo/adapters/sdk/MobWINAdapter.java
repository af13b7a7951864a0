package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.tencent.exmobwin.banner.TAdView;

import java.lang.reflect.Method;
import java.util.HashMap;

public class MobWINAdapter extends AdsMogoAdapter  implements com.tencent.exmobwin.banner.a_2 {
			private TAdView adView;
			private Activity activity;
			public static final int versionCode = 102;
			public MobWINAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
				super(adsMogoLayout, ration);
			}
			// registers this adapter type as loaded in the adapter factory
			 static{
			    // Runs once, when the class loads; any reflection failure just skips registration.
			    L.v("mobwin Loaded","Version:" + versionCode);
			    try {
		            Class factoryClass = Class.forName("com.adsmogo.adapters.AdsMogoAdapterFactory");
		            Method method = factoryClass.getMethod("getLoadedMap", new Class[]{});
		            HashMap map = (HashMap)method.invoke(factoryClass, new Object[]{});
		            // The key 53 must match the type that sendResult passes to requestAdSuccess.
		            map.put(53,true);
		        } catch (Exception e) {}
			}
			@Override
			public void handle() {
				AdsMogoLayout adsMoGoLayout = (AdsMogoLayout) adMogoLayoutReference.get();
				if (adsMoGoLayout != null) {
		            activity = (Activity) adsMoGoLayout.activityReference.get();
		            if (activity != null) {
		            	// Unlike some adapters, the timer starts only once a live activity has
		            	// been found.
		            	startTimer();
		            	try {
		                	int clickType = 1;
		                	Activity context = this.activity;
		                	String key = this.getRation().key;
		                	// With clickType fixed at 1, this array is always {1, 1}.
		                	int[] clickTypes = new int[]{clickType,1};
		                	if(context != null) {
		                		com.tencent.exmobwin.a.e instance = com.tencent.exmobwin.a.e.a();
		                		// The shared instance gets the context and click types only while
		                		// its flag a is false. The key is passed again on every request.
		                		if(!instance.a) {
		                			instance.a(context,clickTypes);
		                		}

		                		instance.a(key,"YOUR_PARTNER_ID","qq_center");
		                	}

		                    this.adView = new TAdView(this.activity);
		                    // The listener is registered before the view is added, so callbacks
		                    // can reach this adapter.
		                    this.adView.a(this);
		                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
		                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
		                            RelativeLayout.TRUE);
		                    adsMoGoLayout.addView(this.adView, layoutParams);
		                } catch (Exception e) {
		                	L.e("AdsMOGO SDK", "MobWIN failure err:"+e);
		                    // adView may still be null if the failure came before the TAdView was
		                    // built.
		                    sendResult(false, this.adView);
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
		                        this.adsMogoCoreListener.requestAdSuccess(adViewGroup,53);
		                    }
		                    // Clearing the listener means only the first result is reported.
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
				// With the listener cleared, any result arriving after finish is dropped.
				adsMogoCoreListener = null;
		        L.d("AdsMOGO SDK", "MobWIN Finished");
				if (adView != null) {
					adView = null;
				}
			}
			@Override
			public void requestTimeOut() {
				L.e("AdsMOGO SDK", "MobWin time out");
				sendResult(false, adView);
			}

			/**
			 * Reports only while the activity saved in handle is not finishing. sendResult then
			 * checks the layout's activity again.
			 */
			public void onReceiveAd() {
				L.d("AdsMOGO SDK", "MobWIN success");
				if (!activity.isFinishing()) {
					sendResult(true, adView);
				}
			}

			/**
			 * Reason codes 1 and 10 to 13 choose the logged text, and any other code keeps the
			 * unknown-cause message. Every code reports failure.
			 */
			public void onReceiveFailed(int reason) {
				String failInfo = "未知原因,广告请求失败！";

				switch (reason) {
				case 1:
					failInfo = "网络原因,广告请求失败！";
					break;
				case 11:
					failInfo = "GIF动画解码失败,广告请求失败！";
					break;
				case 12:
					failInfo = "图片拉取错误,广告请求失败！";
					break;
				case 10:
					failInfo = "广告服务不可用,广告请求失败！";
					break;
				case 13:
					failInfo = "服务器数据异常,广告请求失败！";
					break;

				}
				L.d("AdsMOGO SDK", "MobWIN failure, message is " + failInfo);
				if (!activity.isFinishing()) {
					sendResult(false, adView);
				}

			}
}
