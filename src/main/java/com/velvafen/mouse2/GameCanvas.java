/*
 * Holds the frame's Canvas and draws bitmaps at base-layout positions multiplied by the global
 * scale factors, with no paint.
 */
package com.velvafen.mouse2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class GameCanvas {
	Canvas canvas;

	final void drawScaled(Bitmap bitmap, float x, float y) {
		canvas.drawBitmap(bitmap, Config.scaleX * x, Config.scaleY * y, null);
	}
}
