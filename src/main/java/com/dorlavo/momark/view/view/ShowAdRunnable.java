/*
 * Sends SHOW_ACTION to AdView as an event message when run, so the request can be scheduled on a
 * handler or thread.
 */
package com.dorlavo.momark.view.view;

import com.dorlavo.momark.util.AdConstants;

/**
 * 向AdView发送事件消息
 * 
 */
final class ShowAdRunnable
	implements Runnable
{
	private AdView adView;

	ShowAdRunnable(AdView adView)
	{
		this.adView = adView;
	}
	@Override
	public final void run()
	{
		adView.sendEventMessage(AdConstants.SHOW_ACTION);
	}
}
