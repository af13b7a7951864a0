package com.dorlavo.momark.util.cache;

import android.content.Context;

import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.data.ReportBuilder;

public final class AdUrlBuilder {
	/** The body of a click or download report on the given ad. */
	public static String build(Context context, MomarkConfig config) {
		return ReportBuilder.buildReportJson(context, config);
	}
}
