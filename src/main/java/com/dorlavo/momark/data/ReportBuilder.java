package com.dorlavo.momark.data;

import android.content.Context;

import com.dorlavo.momark.util.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBuilder {
	/** The app facts and the current ad's type, title, link and jump URL. */
	public static String buildReportJson(Context context, MomarkConfig config) {
		JSONObject json = LogEntry.appJson(context);
		try {
			json.put("type", config.adInfo.getType()).put("title", config.adInfo.getTitle())
					.put("link", config.adInfo.getLink()).put("jump", config.adInfo.getJumpUrl());
		} catch (JSONException e) {
			AdLog.error("ReportBuilder.buildReportJson", e);
		}
		return json.toString();
	}
}
