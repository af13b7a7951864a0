/*
 * Decides whether to dock an ad view at the bottom of the activity. checkAndShow stops if adClosed
 * is set, and shows at once when showAd is 1. Otherwise it reads the "ad_version" setting. A
 * non-blank value that differs from versionName stores adshow=1 in the "LCONF" preferences, sets
 * showAd and shows the ad. showAd adds the view only on its first call, because adAdded is flipped
 * before the view is built.
 */
package com.velvafen.mouse2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.tools.config.ConfigReader;

public final class AdManager {
	final String adKey="YOUR_ADSMOGO_APP_KEY";
	
	
	/**
	 * Must be set before checkAndShow, since both the setting read and the added view go through
	 * it.
	 */
	Activity activity;
	
	
	AdsMogoLayout adLayout;
	int showAd;
	boolean adAdded=false;		
	
	String versionName;
	boolean adClosed=false;


	public AdManager() {
	
	}	
	
	private void showAd() {
		if(!adAdded) {
			adAdded=true;			
			adLayout = new AdsMogoLayout(activity,adKey,true);			
			// The view is docked at the bottom.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM;
			params.bottomMargin = 0;
			activity.addContentView(adLayout,params);
		}			
	}
	
	public final void checkAndShow() {
		if(this.adClosed) {
			Log.i("MyAD","closeadbymoney = true, not show");
			return;
		}	
		if(showAd==1) {
			Log.i("MyAD","showad = 1, will show");
			showAd();
			return;
		}
		String ver=ConfigReader.read(activity,"ad_version");
		if("".equals(ver)) {
			Log.i("MyAD","ad_version is null, not show");
		}else if(ver.equals(versionName)) {
			Log.i("MyAD","ad_version="+ver+ ",version=" +versionName+ ", not show");
		}else {
			Log.i("MyAD","ad_version="+ver+ ",version=" +versionName+ ", will show");
			SharedPreferences prefs =activity.getSharedPreferences("LCONF", 0);
			SharedPreferences.Editor editor=prefs.edit();		
			// Setting showAd to 1 lets later calls on this object skip the version check, and
			// commit writes the preference synchronously.
			editor.putInt("adshow", 1);
			showAd=1;
			editor.commit();
			Log.i("setCONF","adshow=1");
			showAd();
		}
	}	
	
	
	
	

}
