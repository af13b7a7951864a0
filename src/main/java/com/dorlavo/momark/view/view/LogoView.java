package com.dorlavo.momark.view.view;

import android.content.Context;
import android.view.View;

/** The frame laid over a banner's content; it takes the banner's taps. */
public final class LogoView extends View {
	public LogoView(Context context) {
		super(context);
	}
}
