/*
 * On any message, sets the banner to GONE, so it takes no layout space, and calls the AdView's
 * connect-failed notification.
 */
package com.dorlavo.momark.view.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 隐藏广告条并通知连接失败的处理器
 * 
 */
final class HideAdHandler extends Handler
{
	private AdView adView;

	HideAdHandler(AdView adView)
	{
		this.adView = adView;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		adView.bannerView.setVisibility(View.GONE);
		this.adView.notifyConnectFailed();
		super.handleMessage(msg);
	}
}
