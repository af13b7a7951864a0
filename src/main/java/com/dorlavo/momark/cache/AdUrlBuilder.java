package com.dorlavo.momark.cache;

import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.widget.TextView;

import com.dorlavo.momark.util.AdImageHolder;
import com.dorlavo.momark.view.view.AdActivityHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches the file at its id (a URL) and shows the progress on the views of whichever builder
 * the callback's registry holds for that id now; done or failed, the id leaves the registry.
 */
final class AdUrlBuilder implements Runnable {
	private String id;
	private AdImageHolder name;
	private ProgressView progress;
	private TextView text;
	private AdTypeUrl callback;
	private Handler handler = new Handler(Looper.getMainLooper());

	AdUrlBuilder(String id, AdImageHolder name, ProgressView progress, TextView text) {
		this.id = id;
		this.name = name;
		this.progress = progress;
		this.text = text;
	}

	final void setCallback(AdTypeUrl callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		File file = new File(text.getContext().getFilesDir(), Uri.parse(id).getLastPathSegment());
		try {
			URLConnection connection = new URL(id).openConnection();
			float total = connection.getContentLength();
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int done = 0;
			int shown = 0;
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
				done += count;
				final int percent = (int) (100.0F * done / total);
				if (percent != shown)
					handler.post(() -> current().show(percent));
				shown = percent;
			}
			out.close();
			in.close();
			handler.post(() -> {
				current().show(100);
				AdActivityHost owner = callback.registry.owner;
				callback.registry.remove(id);
				owner.install(file);
			});
		} catch (Exception e) {
			handler.post(() -> {
				current().text.setText("\u4e0b\u8f7d\u5931\u8d25");
				callback.registry.remove(id);
			});
		}
	}

	/** The builder that the registry holds for this id now: the one of the screen last opened. */
	private AdUrlBuilder current() {
		return (AdUrlBuilder) callback.registry.tasks.get(id);
	}

	private void show(int percent) {
		progress.setProgress(percent);
		text.setText(percent + "%");
	}
}
