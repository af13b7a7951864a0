package com.dorlavo.momark.util;

import com.dorlavo.momark.view.view.AdView;

/** What a host hears from an AdView. */
public interface AdViewListener {
	void onAdViewSwitchedAd(AdView adView);

	void onConnectFailed(AdView adView);
}
