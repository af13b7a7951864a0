/*
 * Starts the game: it records the screen size and the scale against a 480 by 800 base in Config,
 * and sets a new GameView as the content. It then sets up the AdManager with this activity, the
 * app version and the saved adshow value before calling checkAndShow. Touch downs go to the game
 * loop, and pausing or resuming the activity pauses or restarts the music.
 */
package com.velvafen.mouse2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/**
 * The launcher: sizes Config to the screen against the 480x800 base, shows the GameView and the
 * banner, and hands touches to the game loop.
 */
public final class RabbitActivity extends Activity {
	GameView gameView;
	AdManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm=getResources().getDisplayMetrics();
		Config.screenWidth=dm.widthPixels;
		Config.screenHeight=dm.heightPixels;
		// A 720 by 1280 screen gives scaleX 1.5 and scaleY 1.6; the two can differ, so pictures
		// may stretch.
		Config.scaleX=dm.widthPixels/480f;
		Config.scaleY=dm.heightPixels/800f;
		Config.density=dm.density;
		this.gameView=new GameView(this);
		setContentView(this.gameView);

		this.adManager=new AdManager();
		this.adManager.activity=this;
		try {
			// On failure versionName stays unset and the ad setup still goes on.
			this.adManager.versionName=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reads the int adshow from the LCONF preferences, or 0 when it is absent.
		this.adManager.showAd=getSharedPreferences("LCONF", 0).getInt("adshow", 0);
		this.adManager.checkAndShow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first touch of a gesture counts as a tap; moves and lifts are ignored but still
		// consumed.
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			this.gameView.gameLoop.touch(event.getX(), event.getY());
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Both tracks are paused, since either one may be playing.
		SoundPlayer.pauseSound(this.gameView.soundPlayer.themeBg);
		SoundPlayer.pauseSound(this.gameView.soundPlayer.playBg);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the theme on the title screen and the play music otherwise; nothing starts
		// while sound is off.
		SoundPlayer.playSound(this.gameView.gameState==0 ? this.gameView.soundPlayer.themeBg : this.gameView.soundPlayer.playBg);
	}
}
