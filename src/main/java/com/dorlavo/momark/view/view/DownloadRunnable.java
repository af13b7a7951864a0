package com.dorlavo.momark.view.view;

/**
 * Fetches the ad's APK (the "i" link's URL) for the update dialog, on the download handler.
 */
final class DownloadRunnable implements Runnable {
	private AdView adView;

	DownloadRunnable(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void run() {
		this.adView.downloadApk(AdView.config.adInfo.getLinkTarget());
	}
}
