/*
 * A placeholder content view that shows the bundled default image over its whole area. bind
 * ignores its arguments and adds a newly created ImageView on every call.
 */
package com.dorlavo.momark.view.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorlavo.momark.util.ImageLoader;

/**
 * 默认图片类，当调用广告图片的时候用到该类
 * 
 *
 */
public final class DefaultAdImageView extends AdContentView {
	private Context context;
	private ImageView imageView;
	private RelativeLayout.LayoutParams imageParams;
	
	public DefaultAdImageView(Context context) {
		super(context);
		this.context = context;
		this.imageParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
	}
	
	@Override
	public final void bind(Object... args) {
		this.imageView = new ImageView(this.context);
		if (this.imageView.getParent() != null) {
			((RelativeLayout) this.imageView.getParent()).removeView(this.imageView);
		}
		// The image is loaded by asset name through ImageLoader and set as the view's background.
		this.imageView.setBackgroundDrawable(new BitmapDrawable(ImageLoader.loadBitmap(this.context, "momark_default.png")));
		this.addView(this.imageView,this.imageParams);
	}
}
