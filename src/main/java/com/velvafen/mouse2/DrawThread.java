/*
 * Render loop. Each pass locks the surface canvas, puts it in one reused GameCanvas, lets the view
 * draw a frame while holding the holder's lock, then posts it. It then spins until more than 20 ms
 * have gone, so it draws at most about 47 frames per second. Clearing running ends the loop after
 * the current pass.
 */
package com.velvafen.mouse2;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public final class DrawThread extends Thread {
	GameView view;
	SurfaceHolder holder;		
	
	boolean running = true;
	
	public DrawThread(GameView gameView, SurfaceHolder surfaceHolder) {
		super.setName("##-DrawThread");
		view = gameView;
		holder = surfaceHolder;
		this.running = true;
	}
	@Override
	public final void run() {
		int elapsed = 0;
		Canvas c = null;
		GameCanvas gcanvas=new GameCanvas();
		while(running) {
			long start = System.currentTimeMillis();			
            try {
                c = holder.lockCanvas(null);  
                gcanvas.canvas=c;
                synchronized (holder) {
                	view.drawFrame(gcanvas);
                }
            } catch (Exception e) {
            	e.printStackTrace();
            } finally {
                // lockCanvas returns null when the surface is unavailable, and only a locked
                // canvas may be posted.
                if(c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            } 
			// busy-wait until more than 20 ms of the frame have passed
			elapsed = (int)(System.currentTimeMillis() - start);
			while (elapsed <= 20) {
				elapsed = (int)(System.currentTimeMillis() - start);
				Thread.yield();
			}
		}
	}
}
