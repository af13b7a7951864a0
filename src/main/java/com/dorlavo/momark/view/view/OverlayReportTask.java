package com.dorlavo.momark.view.view;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.cache.AdUrlBuilder;

/**
 * The download overlay's button was tapped: reports the download in a background thread.
 */
final class OverlayReportTask implements Runnable {
	private AdOverlayView owner;

	OverlayReportTask(AdOverlayView overlay) {
		this.owner = overlay;
	}

	@Override
	public final void run() {
		LogEntry.sendCommand(this.owner.context, AdConstants.downloadReportApi,
				AdUrlBuilder.build(this.owner.context, MomarkConfig.getInstance()), null, null);
	}
}
