package com.dorlavo.momark.view;

import android.content.Context;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.view.view.AdOverlayView;

public final class AdContainer {

	private AdOverlayView adView;
	
	private RelativeLayout.LayoutParams layoutParams;

	public final AdOverlayView getAdView() {
		return adView;
	}

	/**
	 * parent must be a RelativeLayout or the cast throws. getAdView returns null until this has
	 * run.
	 */
	public final void attach(Context context, ViewParent parent, RelativeLayout relativeLayout, MomarkConfig momarkConfig) {
		// -1 is FILL_PARENT, so the overlay covers the whole parent.
		layoutParams = new RelativeLayout.LayoutParams(-1, -1);
		adView = new AdOverlayView(context).show(relativeLayout,momarkConfig);
		((RelativeLayout) parent).addView(adView, layoutParams);
	}

}
