/*
 * Hosts three ad screens in one Activity, chosen by the "myActivity" extra: a web page, an image
 * carousel and a download screen. The static start methods set that extra plus each screen's own
 * extras, and onCreate reads it, asks createView for the matching view and installs it as content.
 * The carousel's image list does not travel in the Intent: startCarouselActivity stores it in a
 * static field that createView reads later, so it must run before the Activity is created.
 */
package com.dorlavo.momark.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlavo.momark.view.view.AdActivityHost;
import com.dorlavo.momark.view.view.AdListLayout;
import com.dorlavo.momark.view.view.AdWebPage;

import java.util.List;

public class AdActivity extends Activity {
	private String url;
	/**
	 * Shared by every instance, so a carousel screen shows whatever list the latest
	 * startCarouselActivity call stored.
	 */
	private static List imageList;
	private RelativeLayout rootLayout;
	private LinearLayout contentLayout;
	private RelativeLayout.LayoutParams rootParams;
	private LinearLayout.LayoutParams contentParams;

	/**
	 * Code 3 builds the web page from the "url" extra, 1 the list layout from imageList, and 2 the
	 * download screen from the "isDowFile", "isBack" and "urlDown" extras. Any other code returns
	 * null.
	 */
	private View createView(int paramInt) {
		View localView = null;
		switch (paramInt) {
		case 3:
			this.url = getIntent().getExtras().getString("url");
			AdWebPage localWebPage = new AdWebPage(this, this.url);
			localView = localWebPage.getWebLayout();
			break;
		case 1:
			AdListLayout localAdListLayout = new AdListLayout(this,
					imageList);
			localView = localAdListLayout.getRootLayout();
			break;
		case 2:
			String str1 = getIntent().getStringExtra("isDowFile");
			boolean bool = getIntent().getBooleanExtra("isBack", false);
			String str3 = getIntent().getStringExtra("urlDown");
			AdActivityHost localAdActivityHost2 = new AdActivityHost(this,
					str1, bool, str3);
			localView = localAdActivityHost2.getDownloadLayout();
		}
		return localView;
	}

	public static void startWebActivity(Context paramContext, String paramString) {
		Intent localIntent = new Intent(paramContext, AdActivity.class);
		localIntent.putExtra("url", paramString);
		localIntent.putExtra("myActivity", "WebActivity");
		paramContext.startActivity(localIntent);
	}

	public static void startCarouselActivity(Context paramContext,
			List paramList) {
		Intent localIntent = new Intent(paramContext, AdActivity.class);
		imageList = paramList;
		localIntent.putExtra("myActivity", "CircleViewFlowExample");
		paramContext.startActivity(localIntent);
	}

	/**
	 * With paramBoolean true it opens a download screen with isDowFile "true" and isBack false.
	 * With false, paramContext must be an AdActivity, because it is cast and finished before a new
	 * screen opens with isDowFile "false" and isBack true.
	 */
	public static void startDownloadActivity(Context paramContext,
			boolean paramBoolean, String paramString) {
		if (paramBoolean) {
			Intent localIntent = new Intent(paramContext, AdActivity.class);
			localIntent.putExtra("myActivity", "DownActivity");
			localIntent.putExtra("isDowFile", "true");
			localIntent.putExtra("isBack", false);
			localIntent.putExtra("urlDown", paramString);
			paramContext.startActivity(localIntent);
		} else {
			((AdActivity)paramContext).finish();
			Intent localIntent = new Intent(paramContext, AdActivity.class);
			localIntent.putExtra("myActivity", "DownActivity");
			localIntent.putExtra("isDowFile", "false");
			localIntent.putExtra("urlDown", paramString);
			localIntent.putExtra("isBack", true);
			paramContext.startActivity(localIntent);
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// 1 is portrait, and the -1 sizes below mean match parent.
		setRequestedOrientation(1);
		rootLayout = new RelativeLayout(this);
		contentLayout = new LinearLayout(this);
		this.rootParams = new RelativeLayout.LayoutParams(-1, -1);
		this.contentParams = new LinearLayout.LayoutParams(-1, -1);
		// Each start method sets this extra; if it is absent, getStringExtra returns null and
		// equals throws. A value that matches no branch leaves the Activity without content.
		String str = getIntent().getStringExtra("myActivity");
		if (str.equals("CircleViewFlowExample")) {
			// Requests no title bar, which Android accepts only before setContentView.
			requestWindowFeature(1);
			setRequestedOrientation(1);
			contentLayout.addView(createView(1));
			this.contentParams = new LinearLayout.LayoutParams(-1, -1);
			setContentView(contentLayout, this.contentParams);
		}
		else if (str.equals("DownActivity")) {
			rootLayout.addView(createView(2));
			setContentView(rootLayout, this.rootParams);
		}
		else if (str.equals("WebActivity")) {
			rootLayout.addView(createView(3));
			setContentView(rootLayout, this.rootParams);
		}
	}
}
