package com.dorlavo.momark.data;

import android.content.Context;
import android.os.Build;

import com.dorlavo.momark.parse.ResponseParser;
import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.AdLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/** One log code of the SDK, and the requests that talk to the ad server. */
public final class LogEntry {
	public final int code;

	public LogEntry(int code) {
		this.code = code;
	}

	/**
	 * Posts body to the api's URL and hands the answer to ResponseParser. A request that fails
	 * queues 40003.
	 */
	public static void sendCommand(Context context, String api, String body, MomarkConfig config,
			LogQueue queue) {
		String answer;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(AdConstants.urlOf(api))
					.openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes("UTF-8"));
			}
			try (InputStream in = connection.getInputStream()) {
				answer = new String(in.readAllBytes(), "UTF-8");
			}
		} catch (Exception e) {
			AdLog.error(" LogEntry.sendCommand 40003: " + api + " request failed.", e);
			if (queue != null)
				queue.addEntry(new LogEntry(40003));
			return;
		}
		ResponseParser.parseReturnInfo(context, answer, api, config, queue);
	}

	/** The app and device facts that every request sends. */
	public static JSONObject appJson(Context context) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", AdConstants.appKey).put("appid", AdConstants.appid)
					.put("devid", AdConstants.devid).put("package", context.getPackageName())
					.put("model", Build.MODEL).put("sdk", Build.VERSION.SDK_INT);
		} catch (JSONException e) {
			AdLog.error("LogEntry.appJson", e);
		}
		return json;
	}

	public static String buildAppInfo(Context context) {
		return appJson(context).toString();
	}
}
