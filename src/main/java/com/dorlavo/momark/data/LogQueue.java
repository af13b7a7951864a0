package com.dorlavo.momark.data;

import android.content.Context;

import com.dorlavo.momark.util.AdConstants;
import com.dorlavo.momark.util.AdLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Log codes waiting to be uploaded to the ad server. */
public final class LogQueue {
	private final List<LogEntry> entries = new ArrayList<LogEntry>();
	private int uploaded;

	public final synchronized void addEntry(LogEntry entry) {
		entries.add(entry);
	}

	public final synchronized int getEntryCount() {
		return entries.size();
	}

	/** The entries not uploaded yet. */
	public final synchronized int getPendingCount() {
		return entries.size() - uploaded;
	}

	public final void uploadLogs(Context context) {
		JSONArray codes = new JSONArray();
		synchronized (this) {
			for (LogEntry entry : entries)
				codes.put(entry.code);
			uploaded = entries.size();
		}
		try {
			LogEntry.sendCommand(context, AdConstants.logApi,
					LogEntry.appJson(context).put("logs", codes).toString(), null, null);
		} catch (JSONException e) {
			AdLog.error("LogQueue.uploadLogs", e);
		}
	}

	public final synchronized void clearEntries() {
		entries.clear();
		uploaded = 0;
	}
}
