package com.dorlavo.momark.view.view;

import android.graphics.Bitmap;

/** One decoded GIF frame and its delay in ms. */
final class GifFrame {
	Bitmap image;
	int delay;

	GifFrame(Bitmap image, int delay) {
		this.image = image;
		this.delay = delay;
	}
}
