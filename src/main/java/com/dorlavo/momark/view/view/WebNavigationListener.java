/*
 * Handles an AdWebPage's buttons by view id. Ids 1 and 2 go forward and back in its web view,
 * showing a toast when that isn't possible, and 3 reloads the current URL. Id 4 opens the download
 * activity for the page's APK address, and 5 closes the page and finishes its activity; other ids
 * are ignored.
 */
package com.dorlavo.momark.view.view;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.dorlavo.momark.activity.AdActivity;

final class WebNavigationListener implements View.OnClickListener {
	WebNavigationListener(AdWebPage page) {
		owner = page;
	}

	private AdWebPage owner;
	@Override
	public final void onClick(View v) {
	        switch (v.getId()) {
	        case 1:
	            if (owner.webView.canGoForward()) {
	            	owner.webView.goForward();
	            } else {
	                Toast.makeText(owner.context, "\u5bf9\u4e0d\u8d77\uff0c \u60a8\u73b0\u5728\u4e0d\u80fd\u524d\u8fdb\u3002", Toast.LENGTH_LONG).show();
	            }
	            break;

	        case 2:
	            if ( owner.webView.canGoBack()) {
	            	owner.webView.goBack();
	            } else {
	                Toast.makeText( owner.context, "\u5bf9\u4e0d\u8d77\uff0c \u60a8\u73b0\u5728\u4e0d\u80fd\u540e\u9000\u3002", Toast.LENGTH_LONG).show();
	            }
	            break;

	        case 3:
	        	owner.webView.loadUrl(owner.webView.getUrl());
	            break;

	        case 4:
	            AdActivity.startDownloadActivity(owner.context, false, owner.apkUrl);
	            break;

	        case 5:
	        	// close runs before the activity finishes; owner.context must be an Activity for
	        	// that cast.
	        	owner.close();
	        	((Activity) owner.context).finish();
	            break;
	        }
	    }
	}
