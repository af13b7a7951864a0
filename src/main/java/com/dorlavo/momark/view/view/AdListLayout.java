/*
 * Builds a vertical layout with an AdHeaderView centred at the top and an AdListView filling the
 * rest, backed by an AdListAdapter over the given list. The built layout is not added to this view
 * itself; callers get it through getRootLayout and attach it themselves.
 */
package com.dorlavo.momark.view.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.List;

import com.dorlavo.momark.view.list.AdHeaderView;
import com.dorlavo.momark.view.list.AdListAdapter;
import com.dorlavo.momark.view.list.AdListView;

public final class AdListLayout extends LinearLayout {
	private LinearLayout rootLayout;
	private Context context;
	private List items;
	private AdListView listView;
	
	public AdListLayout(Context context, List list) {
		super(context);
		items = list;
		this.context = context;
		LinearLayout rootLayout = new LinearLayout(this.context);
		 rootLayout.setOrientation(LinearLayout.VERTICAL);	 
		LinearLayout topLayoutView = new LinearLayout(this.context);
		 AdHeaderView headerView = new AdHeaderView(this.context);
		// Fixed ids 1001 and 1002 identify the header and the list within this layout.
		headerView.setId(1001);
		// The height of 50 is in raw pixels, not density-scaled, and so is the padding.
		headerView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, 50));
        headerView.setPadding(15, 15, 15, 5);

        topLayoutView.setGravity(Gravity.CENTER_HORIZONTAL);       
        topLayoutView.addView(headerView);
        AdListView adListView=new AdListView(this.context);  
        adListView.setId(1002);
        adListView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        this.listView=adListView;
        
        // The adapter works on the same list object passed to the constructor.
        AdListAdapter adapter = new AdListAdapter(this.context, items);
        this.listView.setAdapter(adapter);
        this.listView.setHeader(headerView);
        
        rootLayout.addView(topLayoutView);
        
        rootLayout.addView(this.listView, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        this.rootLayout = rootLayout;
	}
	
	/**
	 * Returns the layout built in the constructor.
	 */
	public final LinearLayout getRootLayout() {
		return this.rootLayout;
	}
}
