package com.dorlavo.momark.view.list;

import android.content.Context;
import android.widget.TextView;

/** The image list's header: which picture of how many is shown. */
public final class AdHeaderView extends TextView {
	public AdHeaderView(Context context) {
		super(context);
	}

	final void show(int position, int count) {
		setText((position + 1) + " / " + count);
	}
}
