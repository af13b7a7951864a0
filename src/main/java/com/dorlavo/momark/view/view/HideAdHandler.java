package com.dorlavo.momark.view.view;

import android.os.Handler;
import android.os.Message;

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
		adView.bannerView.setVisibility(8);
		this.adView.notifyConnectFailed();
		super.handleMessage(msg);
	}
}
