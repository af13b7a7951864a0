/*
 * Surface view that owns the game. The constructor loads music and sound effects, points the image
 * loader at the activity, creates and starts the game loop, loads the menu bitmaps and starts the
 * title music. Surface callbacks start the draw thread and toggle the loop's running flag.
 * drawFrame, called from that thread, picks the screen by gameState: 0 draws the title menu, 1 the
 * background with the game loop's drawing on top, and 2 the background alone.
 */
package com.velvafen.mouse2;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.com.dszfk.dishuzaifengkuang.R;

public final class GameView extends SurfaceView implements SurfaceHolder.Callback {
	RabbitActivity activity;
	GameLoop gameLoop=null;	
	DrawThread drawThread=null;
	
	
	Bitmap bgBitmap;
	Bitmap titleBitmap;
	Bitmap openSoundBitmap;
	Bitmap closeSoundBitmap;
	Bitmap backBitmap;
	Bitmap kawayeeBitmap;
	

	
	SoundPlayer soundPlayer=null;
	ScoreStore scoreStore=null;
	
	int gameState=0;
	GameView(RabbitActivity activity) {
		super(activity);
		this.activity=activity;
		getHolder().addCallback(this);
		
		this.soundPlayer=new SoundPlayer(activity);
		SoundPlayer player=this.soundPlayer;
		player.themeBg=MediaPlayer.create(player.context, R.raw.title_bg);
		player.playBg=MediaPlayer.create(player.context, R.raw.play_bg);
		player.winPlayer=MediaPlayer.create(player.context, R.raw.win);
		player.failedPlayer=MediaPlayer.create(player.context, R.raw.failed);
		player.clickSoundId=player.soundPool.load(player.context, R.raw.click, 1);
		player.hitGoodSoundId=player.soundPool.load(player.context, R.raw.hit_good, 1);
		player.hitBadSoundId=player.soundPool.load(player.context, R.raw.hit_bad, 1);
		player.outSoundId=player.soundPool.load(player.context, R.raw.out, 1);
        // The loader's context is set before any bitmap below is loaded, since loading reaches the
        // assets through it.
        ImageLoader.getInstance().setContext(activity);	
		this.gameLoop=new GameLoop(this);	
		this.scoreStore=new ScoreStore(activity);
        this.gameLoop.start();		
		
		
		
		bgBitmap=ImageLoader.getInstance().loadScaledBitmap("bg.jpg");
		titleBitmap=ImageLoader.getInstance().loadScaledBitmap("title.jpg");
		openSoundBitmap=ImageLoader.getInstance().loadScaledBitmap("open_sound.png");
		closeSoundBitmap=ImageLoader.getInstance().loadScaledBitmap("close_sound.png");
		backBitmap=ImageLoader.getInstance().loadScaledBitmap("back.png");
		kawayeeBitmap=ImageLoader.getInstance().loadScaledBitmap("kawayee.png");
		
		// Both tracks are paused first, and then only the title track is played.
		SoundPlayer.pauseSound(this.soundPlayer.themeBg);
		SoundPlayer.pauseSound(this.soundPlayer.playBg);
		SoundPlayer.playSound(this.soundPlayer.themeBg);
		
		Config.ready=true;
		
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}
	
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		System.out.println("surfaceCreated");							

		this.gameLoop.running = true;
		// The null check stops a second draw thread if the surface is created again while one
		// exists. surfaceDestroyed clears the field while the thread lives, so the next creation
		// starts a new one.
		if(this.drawThread==null) {
			this.drawThread = new DrawThread(this, getHolder());
			this.drawThread.start();
		}
	}
	
	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("surfaceDestroyed");
		
		this.gameLoop.running = false;
		if(this.drawThread.isAlive()) {
			// The thread is only told to stop, not joined, so it may finish its current pass after
			// this returns.
			this.drawThread.running = false;	
			this.drawThread = null;
		}
	}
	public final void drawFrame(GameCanvas canvas) {
		switch(gameState) {
		case 0:
			canvas.drawScaled(titleBitmap, 0, 0);
			canvas.drawScaled(kawayeeBitmap, 15, 15);
			if(Config.soundOn) {
				canvas.drawScaled(openSoundBitmap, 15, 570);
			}else {
				canvas.drawScaled(closeSoundBitmap, 15, 570);
			}
			canvas.drawScaled(backBitmap, 15, 670);
			break;
		case 1:
			canvas.drawScaled(bgBitmap, 0, 0);
			this.gameLoop.draw(canvas);
			break;
		case 2:
			canvas.drawScaled(bgBitmap, 0, 0);
			break;
		}
	}



}
