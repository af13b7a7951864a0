package com.dorlavo.momark.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.data.LogQueue;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;

/** Fetches the ads' pictures and streams from the ad server. */
public final class AdLoader {
	private static AdLoader instance = new AdLoader();

	public static AdLoader getInstance() {
		return instance;
	}

	/** The timeout is in seconds; null when the answer is no picture. */
	public final Bitmap loadBitmap(String url, int timeout, LogQueue queue) throws IOException {
		URLConnection connection = new URL(url).openConnection();
		connection.setConnectTimeout(timeout * 1000);
		connection.setReadTimeout(timeout * 1000);
		try (InputStream in = connection.getInputStream()) {
			return BitmapFactory.decodeStream(in);
		}
	}

	/** Null when the stream can't be had; the failure is queued as 40003. */
	public final InputStream openStream(String url, LogQueue queue) {
		try {
			return new URL(url).openStream();
		} catch (IOException e) {
			AdLog.error(" AdLoader.openStream 40003: " + url, e);
			queue.addEntry(new LogEntry(40003));
			return null;
		}
	}
}
