package com.dorlavo.momark.view.list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/** Swipes through the ad's pictures one at a time; the header follows the selection. */
public final class AdListView extends Gallery implements AdapterView.OnItemSelectedListener {
	private AdHeaderView header;

	public AdListView(Context context) {
		super(context);
		setOnItemSelectedListener(this);
	}

	public final void setHeader(AdHeaderView header) {
		this.header = header;
		header.show(getSelectedItemPosition(), getCount());
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		header.show(position, getCount());
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
