/*
 * Sends the show report off the UI thread. It builds the request data from AdView's context and
 * the MomarkConfig singleton, not from a config held by the view.
 */
package com.dorlavo.momark.view.view;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.cache.AdTypeUrl;

/**
 * 在后台线程中向服务器发送请求
 * 
 */
final class ReportRunnable implements Runnable
{
	private AdView adView;

	ReportRunnable(AdView adView)
	{
		this.adView = adView;
	}
	@Override
	public final void run() {
		LogEntry.sendCommand(
				this.adView.context,
				AdConstants.showReportApi,
				AdTypeUrl.build(this.adView.context,
						MomarkConfig.getInstance()), null, null);
	}
}
