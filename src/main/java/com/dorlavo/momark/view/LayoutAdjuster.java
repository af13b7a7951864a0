/*
 * Sets fixed sizes and margins, converted from dip, on four RelativeLayout params passed in one
 * call.
 */
package com.dorlavo.momark.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorlavo.momark.util.DensityUtil;

public final class LayoutAdjuster {
	private Context context;

	public LayoutAdjuster() {
	}

	public LayoutAdjuster(Context context) {
		this();
		this.context = context;
	}

	/**
	 * Needs at least four params, each a RelativeLayout.LayoutParams, or the indexing or the cast
	 * throws; only the first four are changed. The first is a 40 dip square set 5 dip from the top
	 * and left, so the second and third start at 50 dip, which is 5 + 40 + 5. The third sits 25
	 * dip down, below the second's 5 dip top margin. The fourth is a 25 dip square, 18 dip down,
	 * with a 10 dip right margin.
	 */
	public final void applyLayout(ViewGroup.LayoutParams... paramsArray) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) paramsArray[0];
		layoutParams.width = DensityUtil.dipToPx(this.context, 40);
		layoutParams.height = DensityUtil.dipToPx(this.context, 40);
		layoutParams.topMargin = DensityUtil.dipToPx(this.context, 5);
		layoutParams.leftMargin = DensityUtil.dipToPx(this.context, 5);

		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) paramsArray[1];
		layoutParams1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams1.topMargin = DensityUtil.dipToPx(this.context, 5);
		layoutParams1.leftMargin = DensityUtil.dipToPx(this.context, 50);
		layoutParams1.rightMargin = DensityUtil.dipToPx(this.context, 60);

		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) paramsArray[2];
		layoutParams2.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams2.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		layoutParams2.topMargin = DensityUtil.dipToPx(this.context, 25);
		layoutParams2.leftMargin = DensityUtil.dipToPx(this.context, 50);

		RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) paramsArray[3];
		layoutParams3.width = DensityUtil.dipToPx(this.context, 25);
		layoutParams3.height = DensityUtil.dipToPx(this.context, 25);
		layoutParams3.topMargin = DensityUtil.dipToPx(this.context, 18);
		layoutParams3.rightMargin = DensityUtil.dipToPx(this.context, 10);
	}
}
