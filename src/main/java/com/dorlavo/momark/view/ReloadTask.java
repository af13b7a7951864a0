package com.dorlavo.momark.view;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.data.ReportBuilder;
import com.dorlavo.momark.util.AdConstants;

/**
 * Sends the report command on a background thread. Context and queue are read from the layout when
 * it runs, not when it is created.
 */
final class ReloadTask implements Runnable {
	
	private AdLayout layout;

	ReloadTask (AdLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		LogEntry.sendCommand(this.layout.context,
				AdConstants.startAdApi,
				ReportBuilder.buildReportJson(this.layout.context, MomarkConfig.getInstance()),
				MomarkConfig.getInstance(),
				this.layout.logQueue);
	}
}
