package com.dorlavo.momark.view.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlavo.momark.util.ImageLoader;

/**
 * AdActivity's web screen: the ad's page over a bar of forward, back, refresh, download and close
 * buttons (ids 1 to 5, handled by WebNavigationListener).
 */
public final class AdWebPage implements Runnable {
	Context context;
	WebView webView;
	ImageButton forwardButton;
	ImageButton backButton;
	String apkUrl;
	private Handler navHandler = new NavButtonHandler(this);
	private LinearLayout webLayout;

	public AdWebPage(Activity activity, String url) {
		this.context = activity;
		this.apkUrl = url;
		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AdWebViewClient(this));
		// a file link on the page becomes what the download button fetches
		webView.setDownloadListener((link, agent, disposition, mime, length) -> apkUrl = link);
		webView.loadUrl(url);

		LinearLayout bar = new LinearLayout(activity);
		WebNavigationListener listener = new WebNavigationListener(this);
		backButton = addButton(bar, 2, "momark_preview2.png", listener);
		forwardButton = addButton(bar, 1, "momark_next2.png", listener);
		addButton(bar, 3, "momark_refresh.png", listener);
		addButton(bar, 4, "momark_download.png", listener);
		addButton(bar, 5, "momark_close.png", listener);

		webLayout = new LinearLayout(activity);
		webLayout.setOrientation(LinearLayout.VERTICAL);
		webLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		webLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		webLayout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		run();
	}

	private ImageButton addButton(LinearLayout bar, int id, String icon, WebNavigationListener listener) {
		ImageButton button = new ImageButton(context);
		button.setId(id);
		button.setScaleType(ImageView.ScaleType.FIT_CENTER);
		button.setImageBitmap(ImageLoader.loadBitmap(context, icon));
		button.setOnClickListener(listener);
		bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		return button;
	}

	/** Keeps the forward and back icons in step with the page history twice a second. */
	@Override
	public final void run() {
		navHandler.sendEmptyMessage(0);
		navHandler.postDelayed(this, 500);
	}

	public final LinearLayout getWebLayout() {
		return webLayout;
	}

	public final void close() {
		navHandler.removeCallbacks(this);
		webView.stopLoading();
	}
}
