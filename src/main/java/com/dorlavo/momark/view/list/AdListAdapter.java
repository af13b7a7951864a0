package com.dorlavo.momark.view.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** Hands the ad's picture views, as the parser made them, to AdListView. */
public final class AdListAdapter extends BaseAdapter {
	private Context context;
	private List items;

	public AdListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = (View) items.get(position);
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
		return view;
	}
}
