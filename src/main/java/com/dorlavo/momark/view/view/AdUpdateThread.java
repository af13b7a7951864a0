package com.dorlavo.momark.view.view;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.monitor.ForegroundMonitor;
import com.dorlavo.momark.util.AdConstants;

/**
 * Sends the init request; once the SDK has its URLs it starts the app-list check, then the
 * ForegroundMonitor that asks for ads. Without them it asks for none, and the next AdView sends
 * init again.
 */
final class AdUpdateThread extends Thread {
	private AdView adView;

	AdUpdateThread(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void run() {
		LogEntry.sendCommand(adView.context, AdConstants.initApi,
				LogEntry.buildAppInfo(adView.context), AdView.config, adView.logQueue);
		if (AdConstants.initState != 3) {
			AdView.resetInitFlag();
			return;
		}
		adView.appListCheckThread.start();
		AdView.monitor = ForegroundMonitor.getInstance().attach(adView.context, adView);
		AdView.monitor.start();
	}
}
