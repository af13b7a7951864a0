package com.dorlavo.momark.util;

import android.content.Context;
import android.widget.TextView;

/** The text line of an ad; AdLayout styles it as a marquee title. */
public class AdImageHolder extends TextView {
	public AdImageHolder(Context context) {
		super(context);
	}
}
