/*
 * Runs the mole game on its own thread: run polls about every 20 ms and calls update while the
 * loop is running and the view is in play, touch takes taps from the activity, and draw paints the
 * current state. startLevel builds nine EffectPlayer holes at one of the HitZoneLayout layouts.
 * update spawns moles, advances the clock and each hole, and ends the level on timeout, while
 * touch scores hits and ends the level when the countdown is won. update, touch and draw are
 * synchronized on this object, so taps and painting never see a half-updated frame. A phase other
 * than 1 is held for 1500 ms before update moves on.
 */
package com.velvafen.mouse2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Random;
import java.util.Vector;

/**
 * The play: updates the nine holes while running and gameState is 1, and handles the taps of the
 * title and of play. phase 0 shows the begin picture, 1 is play, 2 the won and 3 the lost picture.
 * A level is won when countdown (moles left to hit) reaches 0 before elapsed seconds reach limit.
 */
public final class GameLoop extends Thread {
	/**
	 * Heights in base pixels for hole animation states 1 to 5, so a mole rises to 90 and sinks
	 * again; draw indexes this array with animState-1.
	 */
	static final int[] SIZES={30, 60, 90, 60, 30};
	GameView view;
	boolean running=false;
	ScoreStore scoreStore;
	HitZoneLayout zones=new HitZoneLayout();
	EffectPlayer[] holes=new EffectPlayer[9];
	HudPanel hud;
	Bitmap hole=ImageLoader.getInstance().loadScaledBitmap("hole.png");
	Bitmap mole=ImageLoader.getInstance().loadScaledBitmap("mole.png");
	Bitmap moleHit=ImageLoader.getInstance().loadScaledBitmap("mole_hit.png");
	Bitmap star=ImageLoader.getInstance().loadScaledBitmap("star.png");
	/**
	 * frames[s][k] holds sources[k] cropped by ImageLoader.cropBitmap to widths[k] wide and
	 * SIZES[s] high, with the height capped at 50 for the hole and 90 for the moles; for s=2 the
	 * heights are 50, 90 and 90.
	 */
	Bitmap[][] frames=new Bitmap[5][3];
	int phase;
	/**
	 * Time at which the current non-play phase began; update waits 1500 ms from it.
	 */
	long phaseTime;
	/**
	 * Time of the last second counted during play.
	 */
	long secondTime;
	/**
	 * Time of the last spawn attempt.
	 */
	long spawnTime;
	Random random=new Random();

	GameLoop(GameView view) {
		super.setName("##-GameLoop");
		this.view=view;
		this.hud=new HudPanel(this);
		Bitmap[] sources={hole, mole, moleHit};
		int[] widths={140, 100, 100};
		for(int s=0;s<5;s++) {
			for(int k=0;k<3;k++) {
				frames[s][k]=ImageLoader.cropBitmap(sources[k], 0, widths[k], Math.min(SIZES[s], k==0 ? 50 : 90));
			}
		}
	}

	@Override
	public final void run() {
		// Ends when the activity finishes; an interrupt during the sleep also ends the thread.
		while(!view.activity.isFinishing()) {
			if(running&&view.gameState==1) {
				update();
			}
			try {
				sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	final void startLevel(int level) {
		this.scoreStore=view.scoreStore;
		// The stage and 60 go to the HUD before the layout is chosen.
		hud.startLevel(level, 60);
		// Layouts repeat by level: with three layouts, level 4 uses (4-1)%3 = index 0 again.
		Vector points=(Vector)zones.layouts.get((level-1)%zones.layouts.size());
		for(int i=0;i<9;i++) {
			Point p=(Point)points.get(i);
			// Each level gets fresh holes, dropping the state and particles of the previous level.
			holes[i]=new EffectPlayer(this, p.x, p.y, hole, mole, moleHit, frames, SIZES);
		}
		// The begin picture shows for 1500 ms before play starts.
		phase=0;
		phaseTime=System.currentTimeMillis();
		SoundPlayer.playSound(view.soundPlayer.playBg);
	}

	final synchronized void update() {
		long now=System.currentTimeMillis();
		// The begin, won and lost pictures are held for 1500 ms and then lead to play, the next
		// level or the title screen.
		if(phase!=1) {
			if(now-phaseTime<=1500) {
				return;
			}
			if(phase==0) {
				phase=1;
				// Both play clocks start at the moment play begins, so the first second and the
				// first spawn come 1000 and 800 ms later.
				secondTime=spawnTime=now;
			}else if(phase==2) {
				startLevel(hud.stage+1);
			}else {
				view.gameState=0;
				SoundPlayer.playSound(view.soundPlayer.themeBg);
			}
			return;
		}
		if(now-secondTime>=1000) {
			// Adding 1000 instead of setting the clock to now keeps later seconds on the same
			// grid; each call counts at most one second.
			secondTime+=1000;
			hud.elapsed++;
		}
		if(now-spawnTime>=800) {
			spawnTime=now;
			// Every 800 ms one random hole is tried; if that hole is already busy it keeps its
			// state and the spawn is skipped.
			EffectPlayer p=holes[random.nextInt(9)];
			if(p.animState==0) {
				p.animState=1;
				p.lastTime=now;
			}
		}
		for(EffectPlayer p : holes) {
			int before=p.animState;
			p.update();
			// A hole that goes from state 5 back to 0 in one step plays outSoundId.
			if(before==5&&p.animState==0) {
				view.soundPlayer.playEffect(view.soundPlayer.outSoundId);
			}
		}
		// Checked on every play frame, so time can run out even when no taps come.
		if(hud.elapsed>=hud.limit) {
			endLevel(false);
		}
	}

	private void endLevel(boolean won) {
		// Score and stage go to the store whether the level was won or lost.
		scoreStore.setMaxScore(hud.score);
		scoreStore.setMaxLevel(hud.stage);
		SoundPlayer.pauseSound(view.soundPlayer.playBg);
		SoundPlayer.playSound(won ? view.soundPlayer.winPlayer : view.soundPlayer.failedPlayer);
		phase=won ? 2 : 3;
		phaseTime=System.currentTimeMillis();
	}

	private static boolean hit(Bitmap b, int x, int y, float tx, float ty) {
		// Base coordinates are scaled, but the bitmap's own width and height are used as they are;
		// the tap point is truncated to whole pixels.
		return new Rect(Scale.scaleX(x), Scale.scaleY(y), Scale.scaleX(x)+b.getWidth(), Scale.scaleY(y)+b.getHeight()).contains((int)tx, (int)ty);
	}

	/** A tap at screen pixels tx, ty. */
	final synchronized void touch(float tx, float ty) {
		SoundPlayer sp=view.soundPlayer;
		// Title screen: the sound button toggles and saves the setting, the back button closes the
		// activity, and any other tap starts level 1.
		if(view.gameState==0) {
			if(hit(view.openSoundBitmap, 15, 570, tx, ty)) {
				Config.soundOn=!Config.soundOn;
				// commit writes the setting at once, under key open_sound in the GameSave
				// preferences.
				view.activity.getSharedPreferences("GameSave", Context.MODE_PRIVATE).edit().putBoolean("open_sound", Config.soundOn).commit();
				if(Config.soundOn) {
					SoundPlayer.playSound(sp.themeBg);
				}else {
					SoundPlayer.pauseSound(sp.themeBg);
				}
			}else if(hit(view.backBitmap, 15, 670, tx, ty)) {
				view.activity.finish();
				return;
			}else {
				SoundPlayer.pauseSound(sp.themeBg);
				startLevel(1);
				view.gameState=1;
			}
			// After sound is turned off, this click is silent, because playEffect checks the new
			// setting.
			sp.playEffect(sp.clickSoundId);
			return;
		}
		// Taps during the begin, won or lost pictures are ignored.
		if(phase!=1) {
			return;
		}
		for(EffectPlayer p : holes) {
			// A hit needs a mole that is out (states 1 to 5) and a tap inside a 140 by 140 base
			// box at the hole's position; only the first matching hole counts.
			if(p.animState>=1&&p.animState<=5&&new Rect(Scale.scaleX(p.posX), Scale.scaleY(p.posY), Scale.scaleX(p.posX+140), Scale.scaleY(p.posY+140)).contains((int)tx, (int)ty)) {
				p.restart=true;
				// Three particles of kinds 0 to 2 become the stars that draw spreads 45 base
				// pixels apart.
				for(int k=0;k<3;k++) {
					Particle particle=new Particle(p);
					particle.kind=k;
					p.particles.add(particle);
				}
				hud.score+=10;
				hud.countdown--;
				sp.playEffect(sp.hitGoodSoundId);
				// Only the exact step to 0 ends the level as won.
				if(hud.countdown==0) {
					endLevel(true);
				}
				return;
			}
		}
		// Reached only when no hole took the tap.
		sp.playEffect(sp.hitBadSoundId);
	}

	final synchronized void draw(GameCanvas canvas) {
		for(EffectPlayer p : holes) {
			canvas.drawScaled(p.holeBitmap, p.posX, p.posY+85);
			if(p.animState>=1&&p.animState<=5) {
				// The mole frame's bottom stays at posY+110: in state 3 the size is 90, so the
				// frame draws at posY+20.
				int size=p.sizes[p.animState-1];
				canvas.drawScaled(p.frames[p.animState-1][1], p.posX+20, p.posY+110-size);
			}else if(p.animState==6) {
				canvas.drawScaled(p.moleHitBitmap, p.posX+20, p.posY+20);
			}
			for(int i=0;i<p.particles.size();i++) {
				Particle particle=(Particle)p.particles.get(i);
				// Each star rises 3 base pixels per age step.
				canvas.drawScaled(star, p.posX+10+particle.kind*45, p.posY+10-particle.age*3);
			}
		}
		canvas.drawScaled(hud.scoreBar, 0, 0);
		hud.bigNumbers.drawNumber(canvas, hud.score, 10, 36);
		hud.smallNumbers.drawNumber(canvas, hud.stage, 190, 40);
		hud.smallNumbers.drawNumber(canvas, hud.countdown, 290, 40);
		// Shows the seconds left: the limit minus the elapsed seconds.
		hud.bigNumbers.drawNumber(canvas, hud.limit-hud.elapsed, 390, 36);
		if(phase!=1) {
			canvas.drawScaled(phase==0 ? hud.beginBitmap : phase==2 ? hud.winBitmap : hud.failedBitmap, 90, 350);
		}
	}
}
