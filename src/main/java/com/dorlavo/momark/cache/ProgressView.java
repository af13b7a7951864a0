/*
 * Draws a horizontal progress bar made of twenty-five equal image segments laid over a background
 * strip. The constructor loads the background and unit images and builds each segment as its own
 * view over one shared unit bitmap. It hides every segment, lines them up left to right in a
 * LinearLayout and adds that row to this layout. setProgress then shows segments from the left,
 * one for every four percent, and the strip shows through wherever a segment is still hidden. No
 * method hides a segment again once it is shown.
 */
package com.dorlavo.momark.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlavo.momark.util.DensityUtil;
import com.dorlavo.momark.util.ImageLoader;

public final class ProgressView extends RelativeLayout {

	/**
	 * Width of one segment in pixels, taken from 10 dip. Twenty-five of them make 250 dip, the
	 * full width given to progressBar below, so the segments cover the strip exactly.
	 */
	private float segmentWidth;

	private Context context;

	/**
	 * One bitmap shared by every segment; each segment wraps it in a BitmapDrawable of its own.
	 */
	private Bitmap unitBitmap;

	/**
	 * Horizontal row that holds the segments in order; its background is the empty bar seen behind
	 * any hidden segment.
	 */
	private LinearLayout progressBar;

	public static void init() {

	}

	public ProgressView(Context context) {
		super(context);
		this.context = context;
		// Both images are read by file name through ImageLoader each time a ProgressView is built.
		unitBitmap = ImageLoader.loadBitmap(this.context, "momark_unit.jpg");
		progressBar = new LinearLayout(this.context);
		progressBar.setBackgroundDrawable(new BitmapDrawable(ImageLoader.loadBitmap(
				this.context, "momark_progress.jpg")));
		progressBar.setOrientation(LinearLayout.HORIZONTAL);

		segment1 = new ImageView(this.context);
		segment2 = new ImageView(this.context);
		segment3 = new ImageView(this.context);
		segment4 = new ImageView(this.context);
		segment5 = new ImageView(this.context);
		segment6 = new ImageView(this.context);
		segment7 = new ImageView(this.context);
		segment8 = new ImageView(this.context);
		segment9 = new ImageView(this.context);
		segment10 = new ImageView(this.context);
		segment11 = new ImageView(this.context);
		segment12 = new ImageView(this.context);
		segment13 = new ImageView(this.context);
		segment14 = new ImageView(this.context);
		segment15 = new ImageView(this.context);
		segment16 = new ImageView(this.context);
		segment17 = new ImageView(this.context);
		segment18 = new ImageView(this.context);
		segment19 = new ImageView(this.context);
		segment20 = new ImageView(this.context);
		segment21 = new ImageView(this.context);
		segment22 = new ImageView(this.context);
		segment23 = new ImageView(this.context);
		segment24 = new ImageView(this.context);
		segment25 = new ImageView(this.context);

		segmentWidth = DensityUtil.dipToPx(this.context, 10);

		// One LayoutParams object is passed to every addView below, so all segments share its
		// fixed width and fill the bar's height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) segmentWidth, LinearLayout.LayoutParams.FILL_PARENT);

		segment1.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment2.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment3.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment4.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment5.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment6.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment7.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment8.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment9.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment10.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment11.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment13.setBackgroundDrawable(new BitmapDrawable(unitBitmap));

		segment12.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment13.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment14.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment15.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment16.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment17.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment18.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment19.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment20.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment21.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment22.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment23.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment24.setBackgroundDrawable(new BitmapDrawable(unitBitmap));
		segment25.setBackgroundDrawable(new BitmapDrawable(unitBitmap));

		// INVISIBLE rather than GONE, so a hidden segment still holds its 10 dip slot and later
		// segments keep their positions; showing one never shifts the others.
		segment1.setVisibility(View.INVISIBLE);
		segment2.setVisibility(View.INVISIBLE);
		segment3.setVisibility(View.INVISIBLE);
		segment4.setVisibility(View.INVISIBLE);
		segment5.setVisibility(View.INVISIBLE);
		segment6.setVisibility(View.INVISIBLE);
		segment7.setVisibility(View.INVISIBLE);
		segment8.setVisibility(View.INVISIBLE);
		segment9.setVisibility(View.INVISIBLE);
		segment10.setVisibility(View.INVISIBLE);
		segment11.setVisibility(View.INVISIBLE);
		segment13.setVisibility(View.INVISIBLE);

		segment12.setVisibility(View.INVISIBLE);
		segment13.setVisibility(View.INVISIBLE);
		segment14.setVisibility(View.INVISIBLE);
		segment15.setVisibility(View.INVISIBLE);
		segment16.setVisibility(View.INVISIBLE);
		segment17.setVisibility(View.INVISIBLE);
		segment18.setVisibility(View.INVISIBLE);
		segment19.setVisibility(View.INVISIBLE);
		segment20.setVisibility(View.INVISIBLE);
		segment21.setVisibility(View.INVISIBLE);
		segment22.setVisibility(View.INVISIBLE);
		segment23.setVisibility(View.INVISIBLE);
		segment24.setVisibility(View.INVISIBLE);
		segment25.setVisibility(View.INVISIBLE);

		// Adding order fixes screen order: segment1 is leftmost and segment25 rightmost, which is
		// the order setProgress fills in.
		progressBar.addView(segment1, params);
		progressBar.addView(segment2, params);
		progressBar.addView(segment3, params);
		progressBar.addView(segment4, params);
		progressBar.addView(segment5, params);
		progressBar.addView(segment6, params);
		progressBar.addView(segment7, params);
		progressBar.addView(segment8, params);
		progressBar.addView(segment9, params);
		progressBar.addView(segment10, params);
		progressBar.addView(segment11, params);
		progressBar.addView(segment12, params);
		progressBar.addView(segment13, params);
		progressBar.addView(segment14, params);
		progressBar.addView(segment15, params);
		progressBar.addView(segment16, params);
		progressBar.addView(segment17, params);
		progressBar.addView(segment18, params);
		progressBar.addView(segment19, params);
		progressBar.addView(segment20, params);
		progressBar.addView(segment21, params);
		progressBar.addView(segment22, params);
		progressBar.addView(segment23, params);
		progressBar.addView(segment24, params);
		progressBar.addView(segment25, params);
		// The bar is 250 dip by 15 dip, so each segment is 10 dip wide and 15 dip tall.
		this.addView(progressBar, new LinearLayout.LayoutParams(
				DensityUtil.dipToPx(context, 250), DensityUtil.dipToPx(context, 15)));
	}

	private ImageView segment1;

	private ImageView segment2;

	private ImageView segment3;

	private ImageView segment4;

	private ImageView segment5;

	private ImageView segment6;

	private ImageView segment7;

	private ImageView segment8;

	private ImageView segment9;

	private ImageView segment10;

	private ImageView segment11;

	private ImageView segment12;

	private ImageView segment13;

	private ImageView segment14;

	private ImageView segment15;

	private ImageView segment16;

	private ImageView segment17;

	private ImageView segment18;

	private ImageView segment19;

	private ImageView segment20;

	private ImageView segment21;

	private ImageView segment22;

	private ImageView segment23;

	private ImageView segment24;

	private ImageView segment25;

	/**
	 * Makes visible every segment from segment1 up to segment number percent / 4, using integer
	 * division. For 50 percent, 50 / 4 is 12, so the switch enters at case 12 and falls through to
	 * case 1, showing segments 12 down to 1. For 100 the quotient is 25 and all segments show.
	 * Segments that are already visible stay visible, since nothing here hides any.
	 */
	public final void setProgress(int percent) {
		// one segment per 4 percent; the cases fall through on purpose
		switch (percent / 4) {
		case 25:
			segment25.setVisibility(View.VISIBLE);
		case 24:
			segment24.setVisibility(View.VISIBLE);
		case 23:
			segment23.setVisibility(View.VISIBLE);
		case 22:
			segment22.setVisibility(View.VISIBLE);
		case 21:
			segment21.setVisibility(View.VISIBLE);
		case 20:
			segment20.setVisibility(View.VISIBLE);
		case 19:
			segment19.setVisibility(View.VISIBLE);
		case 18:
			segment18.setVisibility(View.VISIBLE);
		case 17:
			segment17.setVisibility(View.VISIBLE);
		case 16:
			segment16.setVisibility(View.VISIBLE);
		case 15:
			segment15.setVisibility(View.VISIBLE);
		case 14:
			segment14.setVisibility(View.VISIBLE);
		case 13:
			segment13.setVisibility(View.VISIBLE);
		case 12:
			segment12.setVisibility(View.VISIBLE);
		case 11:
			segment11.setVisibility(View.VISIBLE);
		case 10:
			segment10.setVisibility(View.VISIBLE);
		case 9:
			segment9.setVisibility(View.VISIBLE);
		case 8:
			segment8.setVisibility(View.VISIBLE);
		case 7:
			segment7.setVisibility(View.VISIBLE);
		case 6:
			segment6.setVisibility(View.VISIBLE);
		case 5:
			segment5.setVisibility(View.VISIBLE);
		case 4:
			segment4.setVisibility(View.VISIBLE);
		case 3:
			segment3.setVisibility(View.VISIBLE);
		case 2:
			segment2.setVisibility(View.VISIBLE);
		// Values from 0 to 3 give a quotient of 0 and match no case. Values above 103 give 26 or
		// more and match none either, which leaves only the check below to act.
		case 1:
			segment1.setVisibility(View.VISIBLE);
		}
		// Shows the first segment for any positive value, including 1 to 3 percent where the
		// switch did nothing, so a started bar is never fully empty. Zero and negative values show
		// nothing.
		if (percent > 0)
			segment1.setVisibility(View.VISIBLE);
	}
}
