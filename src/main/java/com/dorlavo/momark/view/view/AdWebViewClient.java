/*
 * Routes WebView navigation. Ordinary links load in the same WebView, while mailto, geo, tel and
 * sms links go to other apps through an ACTION_VIEW intent.
 */
package com.dorlavo.momark.view.view;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * WebView的客户端，当WebView中产生了事件时，则触发这里的响应事件 
 */
final class AdWebViewClient extends WebViewClient {
	private AdWebPage controls;

	AdWebViewClient(AdWebPage controls) {
		this.controls = controls;
	}
	// 当WebView请求遇到错误时，弹出提示  
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The description comes from the WebView, so the toast text is whatever the failing load
		// reports.
		Toast.makeText(this.controls.context, "Sorry! " + description, Toast.LENGTH_LONG).show();
	}

	// 当WebView进行超链接或者其他跳转时，如果是以列表字段所示开头时，则跳转调用相关应用，否则自己继续处理请求  
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if ((!url.startsWith("mailto:")) && (!url.startsWith("geo:"))
				&& (!url.startsWith("tel:")) && (!url.startsWith("sms:"))) {
			view.loadUrl(url);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(url));
			this.controls.context.startActivity(intent);
		}
		// Returning true tells the WebView this client handled the URL in both branches, so it
		// does not load it a second time.
		return true;
	}
}
