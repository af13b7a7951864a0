package com.dorlavo.momark.view.view;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.util.AdConstants;

/** Asks the ad server whether it wants the list of installed apps. */
final class AdReportThread extends Thread {
	private AdView adView;

	AdReportThread(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void run() {
		LogEntry.sendCommand(adView.context, AdConstants.appListCheckApi,
				LogEntry.buildAppInfo(adView.context), AdView.config, adView.logQueue);
	}
}
