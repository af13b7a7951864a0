/*
 * Draws an ad image, later animated, stretched to the screen width and 50 dp high. loadGif fetches
 * the bitmap through AdLoader and sizes the view to it, or queues a 40020 log entry when nothing
 * loads. onDraw steps through drawPhase: 0 draws the still image and starts a GifLoadThread, 1
 * keeps redrawing it, and 2 plays the decoder's frames once animState is 2.
 */
package com.dorlavo.momark.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;

import com.dorlavo.momark.data.LogEntry;
import com.dorlavo.momark.data.LogQueue;
import com.dorlavo.momark.util.AdLoader;
import com.dorlavo.momark.util.AdLog;
import com.dorlavo.momark.util.DensityUtil;

public final class GifAdView extends View {
	private Context context;
	private Bitmap gifBitmap;
	GifDecoder gifDecoder;
	private int frameIndex;
	String imageUrl;
	LogQueue logQueue;
	/**
	 * Public so code outside this class can change them; loadGif resets both to 0 for each new
	 * image.
	 */
	public int animState = 0;
    public int drawPhase = 0;
    /**
     * Start time in milliseconds of the current frame; it advances by each frame's delay, so
     * timing follows the schedule rather than the moment of drawing.
     */
    long frameStartTime;
    private int bitmapHeight;
    private int bitmapWidth;
    private Rect displayRect = null;

    public GifAdView(Context context) {
        super(context);

        this.context = context;
    }

    public final void loadGif(String imageUrl, LogQueue logQueue) throws IOException {
        this.imageUrl = imageUrl;
        this.logQueue = logQueue;
        Bitmap gifImage = AdLoader.getInstance().loadBitmap(imageUrl, 6, logQueue);
        this.animState = 0;
        this.drawPhase = 0;
        this.gifBitmap = gifImage;
        if (this.gifBitmap == null) {
        	AdLog.print("dorlavo.momark",
                    " NewGifView.setGif 40020："
                            + "advertise gif bitmap java.net.SocketException: Connection reset by peer error.");
            LogEntry entry = new LogEntry(40020);
            this.logQueue.addEntry(entry);
        } else {
            this.bitmapHeight = this.gifBitmap.getHeight();
            this.bitmapWidth = this.gifBitmap.getWidth();
            this.setLayoutParams(new LinearLayout.LayoutParams(
                    this.bitmapWidth, this.bitmapHeight));
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        long now = 0;
        Bitmap frame = null;

        super.onDraw(canvas);
        this.displayRect = new Rect();
        this.displayRect.left = 0;
        this.displayRect.top = 0;
        // The context must be an Activity; otherwise this cast throws.
        Activity activity = (Activity) this.context;

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // With no bitmap, every draw queues another 40020 entry and draws nothing.
        if (this.gifBitmap == null) {
        	AdLog.print("dorlavo.momark",
                    " NewGifView.setGif 40020："
                            + "advertise gif bitmap java.net.SocketException: Connection reset by peer error.");
            LogEntry entry = new LogEntry(40020);
            this.logQueue.addEntry(entry);
        } else {
            this.displayRect.right = dm.widthPixels;
            this.displayRect.bottom = DensityUtil.dipToPx(context, 50);
            if (this.drawPhase == 0) {
                canvas.drawBitmap(this.gifBitmap, null, this.displayRect, null);
                // Phase 0 runs once per load: it drops any earlier decoder, restarts at frame 0,
                // starts the load thread and moves on to phase 1.
                this.gifDecoder = null;
                this.frameIndex = 0;
                this.drawPhase = 1;
                new GifLoadThread(this).start();
                this.invalidate();
            } else if (this.drawPhase == 1) {
                canvas.drawBitmap(this.gifBitmap, null, this.displayRect, null);
                this.invalidate();
            } else if (this.drawPhase == 2) {
                // In phase 2 without animState 2, the still image is drawn with no further redraw
                // requested.
                if (this.animState != 2) {
                    canvas.drawBitmap(this.gifBitmap, null, this.displayRect, null);
                } else {
                    now = System.currentTimeMillis();
                    // For example, with frameStartTime 1000, a delay of 100 and now at 1150, 1100
                    // < 1150, so the start becomes 1100 and the index moves forward one step. At
                    // most one frame advances per draw, and with 5 frames index 5 wraps to 0.
                    if ((this.frameStartTime + this.gifDecoder.getDelay(this.frameIndex)) < now) {
                        this.frameStartTime = this.frameStartTime + this.gifDecoder.getDelay(this.frameIndex);
                        this.frameIndex = this.frameIndex + 1;
                        if (this.frameIndex >= this.gifDecoder.getFrameCount()) {
                        	this.frameIndex = 0;
                        }
                    }
                    frame = this.gifDecoder.getFrame(this.frameIndex);
                    // A null frame leaves this draw blank, but the next redraw is still requested.
                    if (frame != null) {
                        canvas.drawBitmap(frame, null, this.displayRect, null);
                    }
                    this.invalidate();
                }
            }
        }
    }
	
}
