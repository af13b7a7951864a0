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
			json.put("type", config.userInfo.getType()).put("title", config.userInfo.getTitle())
					.put("link", config.userInfo.getLink()).put("jump", config.userInfo.getJumpUrl());
		} catch (JSONException e) {
			AdLog.error("ReportBuilder.buildReportJson", e);
		}
		return json.toString();
	}
}
