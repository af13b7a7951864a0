/*
 * Builds an AdOverlayView from the given content and config and adds it to the parent, stretched
 * to fill it both ways.
 */
package com.dorlavo.momark.view;

import android.content.Context;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.dorlavo.momark.data.MomarkConfig;
import com.dorlavo.momark.view.view.AdOverlayView;

public final class AdContainer {

	private AdOverlayView overlay;
	
	private RelativeLayout.LayoutParams layoutParams;

	public final AdOverlayView getOverlay() {
		return overlay;
	}

	/**
	 * parent must be a RelativeLayout or the cast throws. getOverlay returns null until this has
	 * run.
	 */
	public final void attach(Context context, ViewParent parent, RelativeLayout content, MomarkConfig momarkConfig) {
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The view that show returns, not the one just constructed, is kept, added to parent and
		// returned by getOverlay.
		overlay = new AdOverlayView(context).show(content,momarkConfig);
		((RelativeLayout) parent).addView(overlay, layoutParams);
	}

}
