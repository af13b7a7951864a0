/*
 * Updates the browser page's forward and back buttons on any message. Each button gets one of two
 * bitmaps loaded through ImageLoader, chosen by whether the WebView can currently move in that
 * direction.
 */
package com.dorlavo.momark.view.view;

import android.os.Handler;
import android.os.Message;

import com.dorlavo.momark.util.ImageLoader;

/**
 * 浏览器导航按钮处理器
 * 
 */
final class NavButtonHandler extends Handler
{
	private AdWebPage controls;

	NavButtonHandler(AdWebPage controls)
	{
		this.controls = controls;
	}
	// 处理浏览器界面的导航按钮  
	@Override
	public final void handleMessage(Message msg) {
		if (this.controls.webView.canGoForward()) {
			this.controls.forwardButton.setImageBitmap(ImageLoader.loadBitmap(
					this.controls.context, "momark_next.png"));
		} else {
			this.controls.forwardButton.setImageBitmap(ImageLoader.loadBitmap(
					this.controls.context, "momark_next2.png"));
		}

		if (this.controls.webView.canGoBack()) {
			this.controls.backButton.setImageBitmap(ImageLoader.loadBitmap(
					this.controls.context, "momark_preview.png"));
		} else {
			this.controls.backButton.setImageBitmap(ImageLoader.loadBitmap(
					this.controls.context, "momark_preview2.png"));
		}
		super.handleMessage(msg);
	}
}
