package com.dorlavo.momark.view.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlavo.momark.cache.AdRegistry;
import com.dorlavo.momark.cache.ProgressView;
import com.dorlavo.momark.util.AdImageHolder;

import java.io.File;

/**
 * AdActivity's download screen: the file's name, a ProgressView and the percent fetched. The
 * fetch is registered with AdRegistry under its URL, so reopening the screen shows the running
 * fetch instead of starting another.
 */
public final class AdActivityHost {
	private Activity activity;
	private String isDowFile;
	private boolean isBack;
	private String urlDown;

	public AdActivityHost(Activity activity, String isDowFile, boolean isBack, String urlDown) {
		this.activity = activity;
		this.isDowFile = isDowFile;
		this.isBack = isBack;
		this.urlDown = urlDown;
	}

	public final LinearLayout getDownloadLayout() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		AdImageHolder name = new AdImageHolder(activity);
		name.setText(Uri.parse(urlDown).getLastPathSegment());
		ProgressView progress = new ProgressView(activity);
		TextView text = new TextView(activity);
		text.setText("0%");
		layout.addView(name);
		layout.addView(progress);
		layout.addView(text);
		AdRegistry registry = AdRegistry.getInstance();
		boolean running = registry.hasTask(urlDown);
		registry.register(this, urlDown, name, progress, text);
		if (!running)
			new Thread((Runnable) registry.tasks.get(urlDown)).start();
		return layout;
	}

	/** Asks the system to install the fetched APK. */
	public final void install(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
