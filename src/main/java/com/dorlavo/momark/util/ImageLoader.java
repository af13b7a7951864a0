package com.dorlavo.momark.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Pictures shipped in the app's assets. */
public final class ImageLoader {
	public static Bitmap loadBitmap(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			AdLog.error("asset " + name, e);
			return null;
		}
	}
}
