package com.dorlavo.momark.view.list;

import android.content.Context;
import android.widget.AdapterViewFlipper;

/** Turns through the ad's pictures one at a time, every three seconds; the header follows. */
public final class AdListView extends AdapterViewFlipper {
	private AdHeaderView header;

	public AdListView(Context context) {
		super(context);
		setFlipInterval(3000);
		setAutoStart(true);
	}

	public final void setHeader(AdHeaderView header) {
		this.header = header;
		header.show(getDisplayedChild(), getCount());
	}

	@Override
	public final void setDisplayedChild(int whichChild) {
		super.setDisplayedChild(whichChild);
		header.show(getDisplayedChild(), getCount());
	}
}
