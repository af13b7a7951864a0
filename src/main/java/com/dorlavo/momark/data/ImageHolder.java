package com.dorlavo.momark.data;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorlavo.momark.view.view.GifAdView;

import java.util.List;

/**
 * The pictures of the current ad: preview (the icon, "l"), full (the logo, "r"), thumb (the
 * banner picture), overlay (the GIF) and items (the image list of link "j").
 */
public final class ImageHolder {
	private ImageView previewView;
	private ImageView fullView;
	private ImageView thumbView;
	private Bitmap previewBitmap;
	private Bitmap fullBitmap;
	private Bitmap thumbBitmap;
	private GifAdView overlay;
	private List items;

	/** Empty hooks that the parsers call around a new ad. */
	public static void prepare() {
	}

	public static void release() {
	}

	public static void clear() {
	}

	public final ImageView getPreviewView() {
		return previewView;
	}

	public final void setPreviewView(ImageView view) {
		previewView = view;
	}

	public final ImageView getFullView() {
		return fullView;
	}

	public final void setFullView(ImageView view) {
		fullView = view;
	}

	public final ImageView getThumbView() {
		return thumbView;
	}

	public final void setThumbView(ImageView view) {
		thumbView = view;
	}

	public final Bitmap getPreviewBitmap() {
		return previewBitmap;
	}

	public final void setPreviewBitmap(Bitmap bitmap) {
		previewBitmap = bitmap;
	}

	public final Bitmap getFullBitmap() {
		return fullBitmap;
	}

	public final void setFullBitmap(Bitmap bitmap) {
		fullBitmap = bitmap;
	}

	public final Bitmap getThumbBitmap() {
		return thumbBitmap;
	}

	public final void setThumbBitmap(Bitmap bitmap) {
		thumbBitmap = bitmap;
	}

	public final GifAdView getOverlay() {
		return overlay;
	}

	public final void setOverlay(GifAdView view) {
		overlay = view;
	}

	public final List getItems() {
		return items;
	}

	public final void setItems(List list) {
		items = list;
	}
}
