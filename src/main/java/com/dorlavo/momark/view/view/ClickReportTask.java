/*
 * Sends the click report off the UI thread. run builds the request data from the owning view's
 * context and config with AdUrlBuilder and passes it to LogEntry.sendCommand for the click-report
 * endpoint.
 */
package com.dorlavo.momark.view.view;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.cache.AdUrlBuilder;

/**
 * 广告被点击后,在后台线程中发送请求
 * 
 */
final class ClickReportTask implements Runnable {
	private AdvertiseView owner;

	ClickReportTask(AdvertiseView adView) {
		this.owner = adView;
	}

	@Override
	public final void run() {
		LogEntry.sendCommand(this.owner.context, AdConstants.clickReportApi, AdUrlBuilder
				.build(this.owner.context, this.owner.config), null, null);
	}
}
