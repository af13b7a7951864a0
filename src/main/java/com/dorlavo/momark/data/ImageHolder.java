package com.dorlavo.momark.data;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorlavo.momark.view.view.GifAdView;

import java.util.List;

/**
 * The pictures of the current ad: the icon ("l"), the logo ("r"), the banner picture, the GIF
 * view and items (the image list of link "j").
 */
public final class ImageHolder {
	private ImageView iconView;
	private ImageView logoView;
	private ImageView bannerView;
	private Bitmap iconBitmap;
	private Bitmap logoBitmap;
	private Bitmap bannerBitmap;
	private GifAdView gifView;
	private List items;

	/** Empty hooks that the parsers call around a new ad. */
	public static void prepare() {
	}

	public static void release() {
	}

	public static void clear() {
	}

	public final ImageView getIconView() {
		return iconView;
	}

	public final void setIconView(ImageView view) {
		iconView = view;
	}

	public final ImageView getLogoView() {
		return logoView;
	}

	public final void setLogoView(ImageView view) {
		logoView = view;
	}

	public final ImageView getBannerView() {
		return bannerView;
	}

	public final void setBannerView(ImageView view) {
		bannerView = view;
	}

	public final Bitmap getIconBitmap() {
		return iconBitmap;
	}

	public final void setIconBitmap(Bitmap bitmap) {
		iconBitmap = bitmap;
	}

	public final Bitmap getLogoBitmap() {
		return logoBitmap;
	}

	public final void setLogoBitmap(Bitmap bitmap) {
		logoBitmap = bitmap;
	}

	public final Bitmap getBannerBitmap() {
		return bannerBitmap;
	}

	public final void setBannerBitmap(Bitmap bitmap) {
		bannerBitmap = bitmap;
	}

	public final GifAdView getGifView() {
		return gifView;
	}

	public final void setGifView(GifAdView view) {
		gifView = view;
	}

	public final List getItems() {
		return items;
	}

	public final void setItems(List list) {
		items = list;
	}
}
