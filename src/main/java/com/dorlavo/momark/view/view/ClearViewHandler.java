/*
 * Empties the banner view and makes its background transparent whenever any message arrives,
 * whatever its what value.
 */
package com.dorlavo.momark.view.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

/**
 * 清除广告内容界面处理器
 * 
 */
final class ClearViewHandler extends Handler {
	private AdView adView;

	ClearViewHandler(AdView adView) {
		this.adView = adView;
	}
	// 清除所有的广告界面上的元素，并把背景设为透明
	@Override
	public final void handleMessage(Message msg) {
		this.adView.bannerView.removeAllViews();
		this.adView.bannerView.setBackgroundColor(Color.TRANSPARENT);
		super.handleMessage(msg);
	}
}
