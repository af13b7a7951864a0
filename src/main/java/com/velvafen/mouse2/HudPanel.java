/*
 * Holds the score bar, the begin, win and failed images and two digit fonts, plus the score, stage
 * and timing counters. loadImages cuts ten digits from each of two strips, frees the strips and
 * builds a NumberDrawer per font. startLevel resets the counters for a level, keeping the score
 * except when the level is 1.
 */
package com.velvafen.mouse2;

import android.graphics.Bitmap;

public final class HudPanel {
	Bitmap[] bigDigits=new Bitmap[10];
	Bitmap[] smallDigits=new Bitmap[10];
	NumberDrawer smallNumbers;
	NumberDrawer bigNumbers;
	Bitmap scoreBar;
	Bitmap beginBitmap;
	Bitmap winBitmap;
	Bitmap failedBitmap;
	int score;
	int stage;
	int countdown;
	int elapsed;
	int limit;
	GameLoop game;
	HudPanel(GameLoop game) {
		this.game=game;
		this.loadImages();
		this.score=0;
		this.stage=0;
		this.countdown=40;
		this.elapsed=0;
		this.limit=60;
	}
	private void loadImages(){
		this.scoreBar=ImageLoader.getInstance().loadScaledBitmap("scorebar.png");
		Bitmap numberSource=ImageLoader.getInstance().loadScaledBitmap("num34.png");		
		for(int i=0;i<10;i++) {
			// Digits sit side by side in base units, 18 wide in the large font, so slice 3 starts
			// at x 54 and is 18 by 34.
			this.bigDigits[i]=ImageLoader.cropBitmap(numberSource,18*i,18,34);
		}
		numberSource.recycle();
		numberSource=ImageLoader.getInstance().loadScaledBitmap("num28.png");
		for(int i=0;i<10;i++) {
			this.smallDigits[i]=ImageLoader.cropBitmap(numberSource,14*i,14,28);
		}	
		numberSource.recycle();		
		
		this.beginBitmap=ImageLoader.getInstance().loadScaledBitmap("begin.png");
		this.winBitmap=ImageLoader.getInstance().loadScaledBitmap("win.png");
		this.failedBitmap=ImageLoader.getInstance().loadScaledBitmap("failed.png");
		
		this.smallNumbers=new NumberDrawer(this.smallDigits);
		this.bigNumbers=new NumberDrawer(this.bigDigits);
	}
	
	public final void startLevel(int level, int timeout) {
		this.stage=level;
		this.countdown=30;
		this.elapsed=0;
		this.limit=timeout;
		if(level==1) {
			this.score=0;
		}
	}
}
