/*
 * Decodes the GIF at the owner's imageUrl off the UI thread. It sets the owner's animState to 1
 * when the decoded width or height is 0 and to 2 otherwise. It then asks for a redraw with
 * postInvalidate and records frameStartTime and drawPhase 2 for the owner's drawing code.
 */
package com.dorlavo.momark.view.view;

import com.dorlavo.momark.util.AdLoader;

/**
 * 在单独线程中读取并解码GIF图像
 * 
 */
final class GifLoadThread extends Thread {
	private GifAdView owner;

	GifLoadThread(GifAdView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.gifDecoder = new GifDecoder();

		// The stream is opened with the owner's logQueue, and decode closes it when it finishes.
		this.owner.gifDecoder.decode(AdLoader.getInstance().openStream(
				this.owner.imageUrl, this.owner.logQueue));

		if ((this.owner.gifDecoder.width == 0)
				|| (this.owner.gifDecoder.height == 0))
			this.owner.animState = 1;
		else {
			this.owner.animState = 2;
		}

		this.owner.postInvalidate();

		this.owner.frameStartTime = System.currentTimeMillis();
		this.owner.drawPhase = 2;
	}
}
