package com.dorlavo.momark.cache;

import android.content.Context;

import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.data.ReportBuilder;

/** The download tasks' callback, kept with their registry, and the body of a show report. */
public final class AdTypeUrl {
	final AdRegistry registry;

	public AdTypeUrl(AdRegistry registry) {
		this.registry = registry;
	}

	public static String build(Context context, MomarkConfig config) {
		return ReportBuilder.buildReportJson(context, config);
	}
}
